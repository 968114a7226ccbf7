/*
 * Logs "SharePeriodResults" with the page name the fragment maps from the item, and only after
 * that calls takeScreenShot.
 */
package ru.jaltatec.periodresults.view

internal class WeeklyProgressScreenShot(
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
