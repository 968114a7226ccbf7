/*
 * Navigation targets from the ask-high-five screen; the only one returns to the feed.
 */
package ru.jaltatec.high_five.askHighFive.navigation

sealed interface AskHighFiveNavigationDirections {
    data object BackToFeed: AskHighFiveNavigationDirections
}
