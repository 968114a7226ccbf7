/*
 * Ignores the item id it receives, logs the "Button" metric under the item's mapped page name,
 * then opens grades with the screen state's period id, doing nothing when content or period id is
 * null.
 */
package ru.jaltatec.periodresults.view

internal class MarksPercentageOpenGrades(
    private val logMetric: (String, String) -> Unit,
    private val fragment: PeriodResultsFragment,
    private val item: PeriodResultItem,
    private val screenState: PeriodResultsScreenState,
    private val openGradesScreen: (Long) -> Unit
) : (Long) -> Unit {

    override fun invoke(itemId: Long) {
        logMetric(
            "Button",
            fragment.mapToMetricsName(item)
        )
        screenState.content?.periodId?.let {
            openGradesScreen(it)
        }
    }
}
