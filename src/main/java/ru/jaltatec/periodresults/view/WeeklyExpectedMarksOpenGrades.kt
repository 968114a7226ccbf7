/*
 * Logs the "Button" metric under the item's mapped page name, then opens the grades screen with 0,
 * never with a period id.
 */
package ru.jaltatec.periodresults.view

internal class WeeklyExpectedMarksOpenGrades(
    private val logMetric: (String, String) -> Unit,
    private val fragment: PeriodResultsFragment,
    private val item: PeriodResultItem,
    private val openGradesScreen: (Long) -> Unit
) : () -> Unit {

    override fun invoke() {
        logMetric(
            "Button",
            fragment.mapToMetricsName(item)
        )
        openGradesScreen(0)
    }
}
