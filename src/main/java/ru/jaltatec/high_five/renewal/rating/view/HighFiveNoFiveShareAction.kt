/*
 * Logs the share tap for the case without high fives, then navigates to the ask-renewal
 * destination, passing on the screen value.
 */
package ru.jaltatec.high_five.renewal.rating.view

import ru.jaltatec.high_five.renewal.rating.navigation.HighFiveRenewalRatingNavigationDirections
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

class HighFiveNoFiveShareAction(
    private val fragment: HighFiveRenewalRatingFragment
) : (Screen) -> Unit {

    override fun invoke(screen: Screen) {
        fragment.analytics.logAction(
            screen = fragment,
            controlName = "NoFiveShareWithFriends"
        )
        // This is the same flow as the received-five share handler; only the control name and
        // destination differ.
        fragment.navigationApi.navigate(
            HighFiveRenewalRatingNavigationDirections.ToAskHighFiveRenewal(screen)
        )
    }
}
