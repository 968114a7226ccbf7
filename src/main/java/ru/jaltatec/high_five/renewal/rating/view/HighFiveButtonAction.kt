/*
 * Click handler for the high-five button: it logs the tap, then navigates to the send screen for
 * the given person and group.
 */
package ru.jaltatec.high_five.renewal.rating.view

import ru.jaltatec.high_five.renewal.rating.navigation.HighFiveRenewalRatingNavigationDirections

class HighFiveButtonAction(
    private val fragment: HighFiveRenewalRatingFragment
) : (Long, Long) -> Unit {

    override fun invoke(personId:Long, groupId: Long) {
        fragment.analytics.logAction(
            screen = fragment,
            controlName = "HighFiveButton"
        )
        // Both ids are passed on unchanged and in the same order.
        fragment.navigationApi.navigate(
            HighFiveRenewalRatingNavigationDirections.ToSendHighFive(
                personId, groupId
            )
        )
    }
}
