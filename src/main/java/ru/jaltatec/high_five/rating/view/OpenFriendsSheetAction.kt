/*
 * Click handler that logs the friends bottom-sheet analytics action, then sets the flag that shows
 * the sheet.
 */
package ru.jaltatec.high_five.rating.view

import androidx.compose.runtime.MutableState

internal class OpenFriendsSheetAction(
    private val fragment: HighFiveRatingFragment,
    private val showBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        fragment.analytics.logAction(fragment, "BottomSheetFriends")
        showBottomSheet.value = true
    }
}
