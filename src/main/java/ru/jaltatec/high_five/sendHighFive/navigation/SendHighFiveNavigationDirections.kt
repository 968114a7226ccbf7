/*
 * Destinations the send screen can ask for: going back, or opening the rating for one person and
 * group.
 */
package ru.jaltatec.high_five.sendHighFive.navigation

sealed interface SendHighFiveNavigationDirections {

    data object Back : SendHighFiveNavigationDirections

    data class ToHighFiveRating(
        val personId: Long,
        val groupId: Long,
    ) : SendHighFiveNavigationDirections
}
