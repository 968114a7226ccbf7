/*
 * Share action: logs a "SharePeriodResults" metric under the item's metric name, then takes the
 * screenshot; the metric always goes first.
 */
package ru.jaltatec.periodresults.view

internal class GroupRatingScreenShot(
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
