/*
 * Callback that writes false to the shared bottom-sheet visibility state, recomposing whatever
 * reads it.
 */
package ru.jaltatec.high_five.receivedHighFive.view

import androidx.compose.runtime.MutableState

private class HideBottomSheetAction(private val showBottomSheet: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showBottomSheet.value = false
    }
}
