package ru.jaltatec.periodresults.view

import androidx.compose.runtime.Composable

/**
 * Adapts the fragment's screen into a composable function object, so it can be passed wherever a
 * composable lambda is expected.
 */
internal class PeriodResultsScreenContent(
    private val fragment: PeriodResultsFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every callback is a bound method reference to the fragment, so user actions on the
        // screen are routed back to it.
        fragment.PeriodResultsScreen(
            model = fragment.viewModel,
            dateFormatter = fragment.dateFormatter,
            frameResProvider = fragment.frameResProvider,
            openMarkDetailsLambda = fragment::openMarkDetailsScreen,
            onCloseClickLambda = fragment::onCloseClick,
            openUrl = fragment::openUrl,
            openSubjectDetailsLambda = fragment::openSubjectDetailsScreen,
            openGradesScreenLambda = fragment::openGradesScreen,
            openDaybookScreenLambda = fragment::openDaybookScreen,
            openPersonalRatingScreenLambda = fragment::openPersonalRatingScreen,
            openDaybookMarksScreenLogMetric = fragment::openDaybookMarksScreen,
            openDaybookHomeworksScreenLogMetric = fragment::openDaybookHomeworksScreen,
            openGroupRatingLambda = fragment::openGroupRatingScreen,
            onShareClick = fragment::shareScreen,
            logMetric = fragment::logMetric
        )
    }
}
