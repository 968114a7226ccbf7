/*
 * A closed set of exits from the screen, with BackToFeed the only one.
 */
package ru.jaltatec.high_five.shareRatingHighFive.navigation

sealed interface ShareHighFiveRatingNavigationDirections {

    data object BackToFeed : ShareHighFiveRatingNavigationDirections
}
