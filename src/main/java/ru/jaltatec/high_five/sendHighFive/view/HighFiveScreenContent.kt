/*
 * Draws the fragment's Compose screen by calling its HighFiveScreen with the fragment's viewModel
 * and method references for back navigation, rating and logging.
 */
package ru.jaltatec.high_five.sendHighFive.view

import androidx.compose.runtime.Composable

/**
 * Содержимое экрана HighFiveFragment в Compose
 */
class HighFiveScreenContent(private val fragment: HighFiveFragment) {
    @Composable
    operator fun invoke() {
        // The method references are bound to this fragment instance.
        fragment.HighFiveScreen(
            model = fragment.viewModel,
            onBackPressed = fragment::onBackPressed,
            openRating = fragment::openRating,
            logMetric = fragment::logMetric,
            logSuccessScreen = fragment::logSuccessScreen,
            logSuccessScreenMetric = fragment::logSuccessScreenMetric,
        )
    }
}
