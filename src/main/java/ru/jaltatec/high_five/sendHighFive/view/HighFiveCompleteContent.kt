/*
 * Renders the completed high-five screen inside an animated-visibility scope, handing the
 * fragment's callbacks to HighFiveComplete.
 */
package ru.jaltatec.high_five.sendHighFive.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class HighFiveCompleteContent(
    private val fragment: HighFiveFragment,
    private val screenState: State<HighFiveScreenState>,
    private val onBackPressed: () -> Unit,
    private val openRating: (Long, Long) -> Unit,
    private val logSuccessScreenMetric: (String) -> Unit
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        with(animatedVisibilityScope) {
            // Reading screenState.value here ties recomposition to state changes; the cast throws
            // ClassCastException unless the state is Complete, so invoke this only on that state.
            fragment.HighFiveComplete(
                complete = screenState.value as HighFiveScreenState.Complete,
                onBackPressed = onBackPressed,
                openRating = openRating,
                logSuccessScreenMetric = logSuccessScreenMetric
            )
        }
    }
}
