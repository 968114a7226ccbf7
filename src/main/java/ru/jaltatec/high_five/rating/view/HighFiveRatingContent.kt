/*
 * Composable entry point that passes the fragment's view model and a back-navigation action bound
 * to the fragment to the rating screen.
 */
package ru.jaltatec.high_five.rating.view

import androidx.compose.runtime.Composable

internal class HighFiveRatingContent(private val fragment: HighFiveRatingFragment) {

    @Composable
    operator fun invoke() {
        val backCallback = BackNavigationAction(fragment)
        fragment.HighFiveRatingScreen(fragment.viewModel, backCallback)
    }
}
