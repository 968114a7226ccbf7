/*
 * Supplies the bottom sheet's body as a composable slot and wires its dismiss callback so the
 * sheet state hides first and the shared visibility flag is cleared afterwards.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.jaltatec.high_five.renewal.sendHighFive.view.composeComponents.BottomSheetContent

internal class BottomSheetContentSlot(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val bottomSheetVisibility: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {

        BottomSheetContent({
            // Animate the sheet away first, then remove it once hiding has finished
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                // invokeOnCompletion also runs if the hide coroutine is cancelled, so the flag is
                // cleared even when the animation is interrupted.
                bottomSheetVisibility.value = false
            }
        })
    }
}
