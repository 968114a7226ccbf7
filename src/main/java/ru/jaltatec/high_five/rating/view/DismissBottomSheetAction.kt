/*
 * Dismiss callback that hides the bottom sheet by clearing its shared flag.
 */
package ru.jaltatec.high_five.rating.view

import androidx.compose.runtime.MutableState

internal class DismissBottomSheetAction(private val showBottomSheet: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showBottomSheet.value = false
    }
}
