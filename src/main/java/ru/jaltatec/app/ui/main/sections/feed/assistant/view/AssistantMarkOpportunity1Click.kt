/*
 * Click handler for the can-be-up mark event. It opens the payment screen when the event reports
 * restricted content and the daybook homeworks screen otherwise, then logs MarkOpportunity1 in
 * either case.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

import ru.jaltatec.app.core.networking.assistantScreen.AssistantEvent
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkCanBeUp

/**
 * `event` is typed as AssistantEvent, but `invoke` casts it, so only an AverageMarkCanBeUp
 * instance avoids a throw.
 */
internal class AssistantMarkOpportunity1Click(
    private val event: AssistantEvent,
    private val onOpenPaymentScreenAction: () -> Unit,
    private val onOpenDaybookHomeworksAction: () -> Unit,
    private val logMetric: (String, String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Restricted content leads to the payment screen instead of the homeworks
        if ((event as AverageMarkCanBeUp).contentRestricted()) {
            onOpenPaymentScreenAction()
        } else {
            onOpenDaybookHomeworksAction()
        }
        logMetric("AssistantEventButton", "MarkOpportunity1")
    }
}
