/*
 * Logs the "Button" metric with the page name the fragment maps from the item, then opens the
 * daybook homeworks screen with no arguments.
 */
package ru.jaltatec.periodresults.view

internal class MostHomeworksOpenHomeworks(
    private val logMetric: (String, String) -> Unit,
    private val fragment: PeriodResultsFragment,
    private val item: PeriodResultItem,
    private val openDaybookHomeworksScreen: () -> Unit
) : () -> Unit {

    override fun invoke() {
        logMetric(
            "Button",
            fragment.mapToMetricsName(item)
        )
        openDaybookHomeworksScreen()
    }
}
