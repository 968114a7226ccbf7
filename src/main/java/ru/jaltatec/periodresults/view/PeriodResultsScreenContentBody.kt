/*
 * Lays out the period results screen inside a full-size box that reacts to pull-to-refresh
 * gestures. When the state carries content, drawing is handed to the fragment's ScreenContent,
 * with every callback passed through unchanged. An Error state then shows either a full-screen
 * failure page or a snackbar. The refresh indicator is declared last, so it is drawn above both.
 */
package ru.jaltatec.periodresults.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.jaltatec.core.utils.IDateFormatter
import ru.jaltatec.core_ui.composeComponents.AppMainSnackBar
import ru.jaltatec.core_ui.composeComponents.SomethingWentWrongScreen
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider

/**
 * Содержимое экрана с оценками/результатами
 * @param paddingValues отступы для экрана
 */
@Composable
fun PeriodResultsScreenContentBody(
    paddingValues: PaddingValues,
    pullRefreshState: PullRefreshState,
    screenState: PeriodResultsScreenState,
    pushEvent: (PeriodResultsScreenEvent) -> Unit,
    snackbarHostState: SnackbarHostState,
    fragment: PeriodResultsFragment,
    shareScreenAction: (String) -> Unit,
    openGradesScreen: (Long) -> Unit,
    dateFormatter: IDateFormatter,
    showMarkDetails: (Long, Long, Long) -> Unit,
    openPersonalRatingScreen: () -> Unit,
    frameResProvider: IRankingPlaceHoldingFrameResProvider,
    openGroupRatingScreen: () -> Unit,
    openDaybookScreen: () -> Unit,
    openDaybookHomeworksScreen: () -> Unit,
    openUrl: (String) -> Unit,
    openDaybookMarksScreen: () -> Unit,
    openSubjectDetailsScreen: (Long, Long, Long, Long) -> Unit,
    onCloseClick: () -> Unit,
    logMetric: (String, String) -> Unit,
) {
    // The second argument to pullRefresh enables the gesture, so swiping down works in every
    // state, including Error and Loading.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState, true)
    ) {
        // Content is shown whenever it is present, whatever the state subtype. An Error that still
        // carries content therefore keeps the old results on screen under the snackbar.
        val content = screenState.content
        if (content != null) {
            fragment.ScreenContent(
                paddingValues,
                screenState,
                shareScreenAction,
                pushEvent,
                openGradesScreen,
                dateFormatter,
                showMarkDetails,
                openPersonalRatingScreen,
                frameResProvider,
                openGroupRatingScreen,
                openDaybookScreen,
                openDaybookHomeworksScreen,
                openUrl,
                openDaybookMarksScreen,
                openSubjectDetailsScreen,
                onCloseClick, logMetric
            )
        }

        if (screenState is PeriodResultsScreenState.Error) {
            // Without content, the failure page offers a retry that sends Refresh. Keying remember
            // on pushEvent keeps the same retry lambda across recompositions until pushEvent
            // changes. With content, only the error's throwable goes to the snackbar host.
            if (screenState.content == null) SomethingWentWrongScreen(remember(pushEvent) { { pushEvent(PeriodResultsScreenEvent.Refresh) } }) else AppMainSnackBar(
                screenState.throwable,
                snackbarHostState
            )
        }

        // The spinner turns only while the state is Loading. It is pinned to the top centre and
        // pushed below the status bar.
        PullRefreshIndicator(
            refreshing = screenState is PeriodResultsScreenState.Loading,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding(),
            state = pullRefreshState
        )
    }
}
