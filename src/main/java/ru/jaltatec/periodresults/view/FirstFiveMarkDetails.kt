/*
 * Click action for a period result item: logs a "Button" metric, then opens the first mark's
 * details only when person id, group id and mark id are all present.
 */
package ru.jaltatec.periodresults.view

internal class FirstFiveMarkDetails(
    private val logMetric: (name: String, page: String) -> Unit,
    private val fragment: PeriodResultsFragment,
    private val item: PeriodResultItem,
    private val screenState: PeriodResultsScreenState,
    private val showMarkDetails: (personId: Long, groupId: Long, markId: Long) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        logMetric(
            "Button",
            fragment.mapToMetricsName(item)
        )
        // Each missing value ends the call quietly, after the metric is already logged.
        val content = screenState.content ?: return
        if (content.personId != null && content.groupId != null) {
            // Precondition: item must be a FirstFiveMarkEvent, or this cast throws.
            val firstFiveMarkContent = (item as PeriodResultItem.FirstFiveMarkEvent)
                    .firstFiveMarkContent ?: return
            val markId = firstFiveMarkContent
                    .firstMark?.id?.toLong() ?: return
            showMarkDetails(content.personId!!, content.groupId!!, markId)
        }
    }
}
