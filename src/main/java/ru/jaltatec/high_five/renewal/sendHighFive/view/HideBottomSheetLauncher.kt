/*
 * Callback that closes the bottom sheet by clearing the shared visibility flag in a launched
 * coroutine, without animating any sheet state.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideBottomSheetLauncher(
    private val scope: CoroutineScope,
    private val bottomSheetVisibility: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            bottomSheetVisibility.value = false
        }
    }
}
