/*
 * Click action: logs a "Button" metric under the item's metric name, then opens the group rating
 * screen; the metric always goes first.
 */
package ru.jaltatec.periodresults.view

internal class GroupRatingOpenGroup(
    private val logMetric: (name: String, page: String) -> Unit,
    private val fragment: PeriodResultsFragment,
    private val item: PeriodResultItem,
    private val openGroupRatingScreen: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        logMetric(
            "Button",
            fragment.mapToMetricsName(item)
        )
        openGroupRatingScreen()
    }
}
