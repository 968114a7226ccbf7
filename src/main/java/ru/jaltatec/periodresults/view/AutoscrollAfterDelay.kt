/*
 * Waits five seconds, then starts one autoscroll step in the given scope.
 */
package ru.jaltatec.periodresults.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun autoscrollAfterDelay(
    composableScope: CoroutineScope,
    lazyListState: LazyListState,
    isAutoscrollPaused: MutableState<Boolean>,
    changesOccurs: MutableState<Boolean>
) {
    delay(5000L)
    // Launched rather than called, so this returns without waiting for the scroll animation.
    composableScope.launch { autoscrollStep(lazyListState, isAutoscrollPaused, changesOccurs) }
}
