/*
 * Logs "SharePeriodResults" under the page name the fragment maps from the item, then calls
 * takeScreenShot, so the log always comes first.
 */
package ru.jaltatec.periodresults.view

internal class WeeklyAverageDecreaseScreenShot(
    private val logMetric: (name: String, page: String) -> Unit,
    private val fragment: PeriodResultsFragment,
    private val item: PeriodResultItem,
    private val takeScreenShot: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        logMetric(
            "SharePeriodResults",
            fragment.mapToMetricsName(item)
        )
        takeScreenShot()
    }
}
