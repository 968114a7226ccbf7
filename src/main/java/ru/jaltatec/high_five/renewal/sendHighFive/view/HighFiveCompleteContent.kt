/*
 * Renders the completion screen by casting the current screen state to Complete and passing it,
 * with the back, rating and metric callbacks, to the fragment's HighFiveComplete composable.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class HighFiveCompleteContent(
    private val fragment: HighFiveRenewalFragment,
    private val screenState: State<HighFiveRenewalScreenState>,
    private val onBackPressed: (Long, Long) -> Unit,
    private val openRating: (Long, Long) -> Unit,
    private val logSuccessScreenMetric: (String) -> Unit,
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {

        // The cast throws if the state is anything but Complete, so this content may only be shown
        // while that state holds.
        val completeState = screenState.value as HighFiveRenewalScreenState.Complete
        fragment.HighFiveComplete(
            completeState,
            onBackPressed,
            openRating,
            logSuccessScreenMetric
        )
    }
}
