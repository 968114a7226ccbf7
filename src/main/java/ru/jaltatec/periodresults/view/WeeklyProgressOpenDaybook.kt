/*
 * Logs the "Button" metric under the page name the fragment maps from the item, then opens the
 * daybook screen with no arguments.
 */
package ru.jaltatec.periodresults.view

internal class WeeklyProgressOpenDaybook(
    private val logMetric: (String, String) -> Unit,
    private val fragment: PeriodResultsFragment,
    private val item: PeriodResultItem,
    private val openDaybookScreen: () -> Unit
) : () -> Unit {

    override fun invoke() {
        logMetric(
            "Button",
            fragment.mapToMetricsName(item)
        )
        openDaybookScreen()
    }
}
