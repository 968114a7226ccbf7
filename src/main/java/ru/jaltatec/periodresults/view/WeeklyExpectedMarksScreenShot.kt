/*
 * Logs "SharePeriodResults" under the page name the fragment maps from the item, then calls
 * takeScreenShot, so the log always comes first.
 */
package ru.jaltatec.periodresults.view

internal class WeeklyExpectedMarksScreenShot(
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
