/*
 * Closes the friends bottom sheet by clearing the shared visibility flag that the open-friends
 * action sets to true.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.runtime.MutableState

class HighFiveHideBottomSheetAction(
    private val showBottomSheet: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showBottomSheet.value = false
    }
}
