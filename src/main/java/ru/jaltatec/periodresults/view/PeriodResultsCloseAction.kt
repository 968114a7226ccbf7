/*
 * Closing handler that reports the item shown first in the list to logMetric before calling
 * closeScreen.
 */
package ru.jaltatec.periodresults.view

import androidx.compose.foundation.lazy.LazyListState

internal class PeriodResultsCloseAction(
    private val screenState: PeriodResultsScreenState,
    private val lazyListState: LazyListState,
    private val closeScreen: () -> Unit,
    private val logMetric: (String, String?) -> Unit,
    private val fragment: PeriodResultsFragment,
) : () -> Unit {
    override fun invoke() {
        // Null content, a null item list or an index past the list end skips the metric, but
        // closeScreen still runs.
        screenState.content?.periodResultItems?.getOrNull(lazyListState.firstVisibleItemIndex)?.let {
            logMetric("Close", fragment.mapToMetricsName(it)) }
        closeScreen()
    }

}
