/*
 * Renders one entry of a lazy list of assistant events by reading the element at the given index
 * and handing it to the composable for its event subtype. Each composable also gets a click
 * handler built from the constructor callbacks. Four subtypes get a handler that opens a fixed
 * screen and then logs a button metric. The can-be-up subtype gets a handler that chooses between
 * the payment and homeworks screens. The index is applied directly to `items`, so this must be the
 * same list the lazy list is sized and keyed from.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.jaltatec.app.core.networking.assistantScreen.AssistantEvent
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkCanBeUp
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkDown
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkOnTheVerge1
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkOnTheVerge2
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkUp
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents.AssistantEventAverageMarkCanBeUp
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents.AssistantEventAverageMarkDown
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents.AssistantEventAverageMarkOnTheVerge1
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents.AssistantEventAverageMarkOnTheVerge2
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents.AssistantEventAverageMarkUp

/**
 * One instance holds the callbacks shared by every entry. The list calls it once per index through
 * the composable `invoke` operator.
 */
internal class AssistantContentItem(
    private val items: List<Any?>,
    private val onOpenDaybookHomeworksAction: () -> Unit,
    private val logMetric: (String, String) -> Unit,
    private val onOpenRatingAction: () -> Unit,
    private val onOpenPaymentScreenAction: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within `items`. A null or non-AssistantEvent element fails the cast
        // and throws. An AssistantEvent of any subtype not listed below falls to the else branch
        // and renders nothing.
        when (val event = items[index] as AssistantEvent) {
            is AverageMarkOnTheVerge1 -> {
                // `remember` keyed on both callbacks keeps one handler instance across
                // recompositions. It builds a new one only when either callback instance changes,
                // and the branches below follow the same pattern.
                val onClick = remember(onOpenDaybookHomeworksAction, logMetric) {
                    AssistantMarkDanger1Click(onOpenDaybookHomeworksAction, logMetric)
                }
                AssistantEventAverageMarkOnTheVerge1(event, onClick)
            }
            is AverageMarkOnTheVerge2 -> {
                val onClick = remember(onOpenDaybookHomeworksAction, logMetric) {
                    AssistantMarkDanger2Click(onOpenDaybookHomeworksAction, logMetric)
                }
                AssistantEventAverageMarkOnTheVerge2(event, onClick)
            }
            is AverageMarkUp -> {
                val onClick = remember(onOpenRatingAction, logMetric) {
                    AssistantMarkGrowth1Click(onOpenRatingAction, logMetric)
                }
                AssistantEventAverageMarkUp(event, onClick)
            }
            is AverageMarkDown -> {
                val onClick = remember(onOpenDaybookHomeworksAction, logMetric) {
                    AssistantMarkFall1Click(onOpenDaybookHomeworksAction, logMetric)
                }
                AssistantEventAverageMarkDown(event, onClick)
            }
            is AverageMarkCanBeUp -> {
                // This handler is not remembered, so a new instance is created on every
                // recomposition. It also holds the event, whose restricted flag decides the screen
                // it opens.
                AssistantEventAverageMarkCanBeUp(
                    event,
                    AssistantMarkOpportunity1Click(
                        event = event,
                        onOpenPaymentScreenAction = onOpenPaymentScreenAction,
                        onOpenDaybookHomeworksAction = onOpenDaybookHomeworksAction,
                        logMetric = logMetric,
                    )
                )
            }
            else -> {}
        }
    }
}
