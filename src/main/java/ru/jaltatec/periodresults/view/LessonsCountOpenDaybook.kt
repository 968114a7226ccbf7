/*
 * Click action, usable wherever a () -> Unit is expected: logs a "Button" metric under the item's
 * metric name, then opens the daybook screen.
 */
package ru.jaltatec.periodresults.view

internal class LessonsCountOpenDaybook(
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
