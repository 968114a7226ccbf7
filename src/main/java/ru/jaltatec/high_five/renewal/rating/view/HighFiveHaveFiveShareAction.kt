/*
 * Logs the share tap for the case where high fives were received, then navigates to the
 * share-rating destination with the given screen.
 */
package ru.jaltatec.high_five.renewal.rating.view

import ru.jaltatec.high_five.renewal.rating.navigation.HighFiveRenewalRatingNavigationDirections
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

class HighFiveHaveFiveShareAction(
    private val fragment: HighFiveRenewalRatingFragment
) : (Screen) -> Unit {

    override fun invoke(screen: Screen) {
        fragment.analytics.logAction(
            screen = fragment,
            controlName = "HaveFiveShareWithFriends"
        )
        // The no-five handler follows the same flow but goes to the ask-renewal destination
        // instead.
        fragment.navigationApi.navigate(
            HighFiveRenewalRatingNavigationDirections.ToShareHighFiveRenewalRating(screen)
        )
    }
}
