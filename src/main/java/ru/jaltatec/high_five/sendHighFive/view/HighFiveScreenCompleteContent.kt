package ru.jaltatec.high_five.sendHighFive.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Content of the fade-in shown for the Complete state; the state must be Complete while this is
 * composed.
 */
@Composable
internal fun AnimatedVisibilityScope.HighFiveScreenCompleteContent(
    fragment: HighFiveFragment,
    screenState: State<HighFiveScreenState>,
    onBackPressed: () -> Unit,
    openRating: (Long, Long) -> Unit,
    logSuccessScreenMetric: (String) -> Unit,
) {
    HighFiveCompleteContent(
        fragment,
        screenState,
        onBackPressed,
        openRating,
        logSuccessScreenMetric,
    ).invoke(this)
}
