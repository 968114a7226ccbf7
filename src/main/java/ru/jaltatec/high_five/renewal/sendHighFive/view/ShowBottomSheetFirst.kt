/*
 * Callback that opens the bottom sheet by setting the shared visibility flag to true.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.compose.runtime.MutableState

internal class ShowBottomSheetFirst(
    private val bottomSheetVisibility: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        bottomSheetVisibility.value = true
    }
}
