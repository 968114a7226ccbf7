/*
 * Click handler that opens the rating screen, then calls logMetric with AssistantEventButton and
 * MarkGrowth1. If opening throws, nothing is logged.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

internal class AssistantMarkGrowth1Click(
    private val onOpenRatingAction: () -> Unit,
    private val logMetric: (String, String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onOpenRatingAction()
        logMetric("AssistantEventButton", "MarkGrowth1")
    }
}
