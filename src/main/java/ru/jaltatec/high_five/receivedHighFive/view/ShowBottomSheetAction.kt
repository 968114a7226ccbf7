/*
 * Callback that writes true to the shared bottom-sheet visibility state, the counterpart of
 * HideBottomSheetAction.
 */
package ru.jaltatec.high_five.receivedHighFive.view

import androidx.compose.runtime.MutableState

private class ShowBottomSheetAction(private val showBottomSheet: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showBottomSheet.value = true
    }
}
