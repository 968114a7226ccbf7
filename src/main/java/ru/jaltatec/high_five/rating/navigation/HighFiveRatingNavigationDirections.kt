/*
 * Lists where the rating screen can navigate: two destinations that each carry a Screen, plus a
 * plain back step.
 */
package ru.jaltatec.high_five.rating.navigation

import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

sealed interface HighFiveRatingNavigationDirections {
    data class ToShareHighFiveRating(val screen: Screen) : HighFiveRatingNavigationDirections

    data class ToAskHighFive(val screen: Screen) : HighFiveRatingNavigationDirections

    data object Back : HighFiveRatingNavigationDirections
}
