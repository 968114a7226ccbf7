/*
 * Adapts a fragment into a composable lambda. Invoking it renders the period results screen with
 * the fragment's view model, date formatter and resource provider, and wires each screen callback
 * to a fragment method reference.
 */
package ru.jaltatec.periodresults.view

import androidx.compose.runtime.Composable

internal class PeriodResultsScreenContent(
    private val fragment: PeriodResultsFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Method references are passed rather than invoked, so the navigation, sharing and metric
        // actions run on the fragment only when the screen triggers them, not during composition.
        fragment.PeriodResultsScreen(
            model = fragment.viewModel,
            formatter = fragment.dateFormatter,
            provider = fragment.frameResProvider,
            showMarkDetails = fragment::openMarkDetailsScreen,
            onCloseClick = fragment::onCloseClick,
            openUrl = fragment::openUrl,
            openSubjectDetailsScreen = fragment::openSubjectDetailsScreen,
            openGradesScreen = fragment::openGradesScreen,
            openDaybookScreen = fragment::openDaybookScreen,
            openPersonalRatingScreen = fragment::openPersonalRatingScreen,
            openDaybookMarksScreen = fragment::openDaybookMarksScreen,
            openDaybookWHomeworksScreen = fragment::openDaybookHomeworksScreen,
            openGroupRatingScreen = fragment::openGroupRatingScreen,
            shareScreen = fragment::shareScreen,
            logMetric = fragment::logMetric
        )
    }
}
