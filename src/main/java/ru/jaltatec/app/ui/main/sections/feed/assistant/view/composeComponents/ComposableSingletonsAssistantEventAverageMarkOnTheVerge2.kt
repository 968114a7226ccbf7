/*
 * Keeps three composable lambdas on a singleton object so that each instance is built once and
 * reused. Two take a RowScope receiver and delegate to a single line composable each. The third
 * renders AssistantEventAverageMarkOnTheVerge2 with a fixed two-mark list. Only the first of these
 * calls a line composable specific to this card type.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ru.jaltatec.app.core.networking.assistantScreen.AssistantMark
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkOnTheVerge2

/**
 * Совокупность реализаций компонентов UI для карточки [AverageMarkOnTheVerge2] с возможностью предпросмотра
 */
object ComposableSingletonsAssistantEventAverageMarkOnTheVerge2 {
    /**
     * Содержимое строки для AssistantSubjectSharedItem
     */
    internal val lambda1: @Composable RowScope.() -> Unit = @Composable {
        // A RowScope receiver is required, so this lambda must be invoked from inside a row's
        // content.
        AverageMarkOnTheVerge2FirstLine()
    }

    /**
     * Содержимое строки для AssistantSubjectSharedItem
     */
    internal val lambda2: @Composable RowScope.() -> Unit = @Composable {
        FourthLineContent()
    }

    /**
     * Предпросмотр карточки с тестовыми данными
     */
    internal val lambda3: @Composable () -> Unit = @Composable {
        // excellentQuantityRequired gets two entries ("Average" "3" and "Good" "5"), and it is the
        // only argument passed to AverageMarkOnTheVerge2. The empty onCardClick makes the card
        // inert.
        AssistantEventAverageMarkOnTheVerge2(
            assistantEventAverageMark = AverageMarkOnTheVerge2(
                excellentQuantityRequired = listOf(
                    AssistantMark(
                        assessmentName = "Average",
                        assessmentValue = "3"
                    ),
                    AssistantMark(
                        assessmentName = "Good",
                        assessmentValue = "5"
                    )
                ),
            ),
            onCardClick = {

            }
        )
    }
}
