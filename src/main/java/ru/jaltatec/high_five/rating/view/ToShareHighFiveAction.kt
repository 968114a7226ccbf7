/*
 * Handler for sharing a high-five rating. It logs the share analytics action first, then navigates
 * to the share-rating destination with the given screen value, so the log is sent before any
 * navigation happens.
 */
package ru.jaltatec.high_five.rating.view

import ru.jaltatec.high_five.rating.navigation.HighFiveRatingNavigationDirections
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

internal class ToShareHighFiveAction(private val fragment: HighFiveRatingFragment) : (Screen) -> Unit {
    override fun invoke(screen: Screen) {
        fragment.analytics.logAction(
            fragment,
            "HaveFiveShareWithFriends"
        )
        fragment.navigationApi.navigate(
            HighFiveRatingNavigationDirections.ToShareHighFiveRating(
                screen
            )
        )
    }
}
