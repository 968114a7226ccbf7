/*
 * Supplies the fragment's Compose content by rendering its HighFiveScreen with the fragment's view
 * model. The fragment's navigation and logging methods go in as bound callbacks, so the screen
 * reports back into the fragment.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.compose.runtime.Composable

class HighFiveRenewalFragmentOnCreateViewContent(private val renewalFragment: HighFiveRenewalFragment) {
    @Composable
    operator fun invoke() {
        renewalFragment.HighFiveScreen(
            model = renewalFragment.viewModel,
            onBackPressed = renewalFragment::onBackPressed,
            openRating = renewalFragment::openRating,
            logMetric = renewalFragment::logMetric,
            logSuccessScreen = renewalFragment::logSuccessScreen,
            logSuccessScreenMetric = renewalFragment::logSuccessScreenMetric,
        )
    }
}
