/*
 * Logs "SharePeriodResults" under the item's mapped page name before calling takeScreenShot, on
 * every call with the same fixed item.
 */
package ru.jaltatec.periodresults.view

internal class WeeklyMarksCountScreenShot(
    private val logMetric: (String, String) -> Unit,
    private val fragment: PeriodResultsFragment,
    private val item: PeriodResultItem,
    private val takeScreenShot: () -> Unit
) : () -> Unit {

    override fun invoke() {
        logMetric(
            "SharePeriodResults",
            fragment.mapToMetricsName(item)
        )
        takeScreenShot()
    }
}
