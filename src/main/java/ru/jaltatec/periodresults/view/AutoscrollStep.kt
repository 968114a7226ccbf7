package ru.jaltatec.periodresults.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

// Scrolls one item forward unless autoscroll is paused, then flips the change flag.
internal suspend fun autoscrollStep(
    lazyListState: LazyListState,
    isAutoscrollPaused: MutableState<Boolean>,
    changesOccurs: MutableState<Boolean>
) {
    // The pause flag is read once per step, so pausing during an animation does not stop that
    // scroll.
    if (!isAutoscrollPaused.value) {
        val nextIndex = lazyListState.firstVisibleItemIndex + 1
        lazyListState.animateScrollToItem(nextIndex)
        // Flipping rather than setting true makes every step change the value, so observers see
        // each step.
        changesOccurs.value = !changesOccurs.value
    }
}
