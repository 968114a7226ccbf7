/*
 * Opens the friends bottom sheet: it logs the tap, then sets the shared visibility flag that the
 * hide action clears.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.runtime.MutableState

class HighFiveOpenFriendsAction(
    private val fragment: HighFiveRenewalRatingFragment,
    private val showBottomSheet: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        fragment.analytics.logAction(
            screen = fragment,
            controlName = "BottomSheetFriends"
        )
        showBottomSheet.value = true
    }
}
