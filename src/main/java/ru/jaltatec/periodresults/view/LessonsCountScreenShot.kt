/*
 * Logs the "SharePeriodResults" metric with the page name that the fragment maps from the item,
 * and only then calls takeScreenShot.
 */
package ru.jaltatec.periodresults.view

internal class LessonsCountScreenShot(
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
