/*
 * Composable content that renders the screen with the fragment's view model and a back callback
 * bound to the same fragment.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

import androidx.compose.runtime.Composable

class OnCreateViewScreenContent(private val fragment: ShareHighFiveRatingFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(fragment) {
            ShareHighFiveRatingScreen(viewModel, OnCreateViewBackPressed(fragment)) }
    }
}
