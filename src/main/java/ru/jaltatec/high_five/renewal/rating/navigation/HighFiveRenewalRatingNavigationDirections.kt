/*
 * Enumerates the destinations the renewal rating screen can request: going back, two screens keyed
 * by a Screen value, and sending a high five to a person within a group.
 */
package ru.jaltatec.high_five.renewal.rating.navigation

import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

sealed interface HighFiveRenewalRatingNavigationDirections {
    data object Back : HighFiveRenewalRatingNavigationDirections

    data class ToAskHighFiveRenewal(val screen: Screen) : HighFiveRenewalRatingNavigationDirections

    data class ToShareHighFiveRenewalRating(val screen: Screen) : HighFiveRenewalRatingNavigationDirections

    data class ToSendHighFive(val personId: Long, val groupId: Long) : HighFiveRenewalRatingNavigationDirections
}
