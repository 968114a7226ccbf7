/*
 * Click handler that opens the daybook homeworks screen, then calls logMetric with
 * AssistantEventButton and MarkDanger2. If opening throws, nothing is logged.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

internal class AssistantMarkDanger2Click(
    private val onOpenDaybookHomeworksAction: () -> Unit,
    private val logMetric: (String, String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onOpenDaybookHomeworksAction()
        logMetric("AssistantEventButton", "MarkDanger2")
    }
}
