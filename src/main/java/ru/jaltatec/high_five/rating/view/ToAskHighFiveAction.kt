/*
 * Handler for asking for a high five. It logs the analytics action first, then navigates to the
 * ask-high-five destination with the given screen value, so the log is sent even if navigation
 * does not complete.
 */
package ru.jaltatec.high_five.rating.view

import ru.jaltatec.high_five.rating.navigation.HighFiveRatingNavigationDirections
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

internal class ToAskHighFiveAction(private val fragment: HighFiveRatingFragment) : (Screen) -> Unit {
    override fun invoke(screen: Screen) {
        fragment.analytics.logAction(
            fragment,
            "NoFiveShareWithFriends"
        )
        fragment.navigationApi.navigate(
            HighFiveRatingNavigationDirections.ToAskHighFive(
                screen
            )
        )
    }
}
