/*
 * Closed set of places the send-high-five renewal screen can navigate to. The rating target
 * carries a person ID and a group ID.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.navigation

sealed interface SendHighFiveRenewalNavigationDirections {
    data class ToHighFiveRenewalRating(val personId: Long, val groupId: Long)
        : SendHighFiveRenewalNavigationDirections
}
