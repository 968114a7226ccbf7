/*
 * Keeps three composable lambdas on a singleton object, each created once when the object
 * initializes. The two RowScope lambdas delegate to one line composable each and must be called
 * within row content. The third builds an AverageMarkUp sample and renders
 * AssistantEventAverageMarkUp with it.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ru.jaltatec.app.core.networking.assistantScreen.AssistantAverageMark
import ru.jaltatec.app.core.networking.assistantScreen.AssistantMark
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkUp

/**
 * Совокупность реализаций компонентов UI для карточки [AverageMarkUp] с возможностью предпросмотра
 */
object ComposableSingletonsAssistantEventAverageMarkUp {
    /**
     * Содержимое строки для AssistantSubjectSharedItem
     */
    internal val lambda1: @Composable RowScope.() -> Unit = @Composable {
        AverageMarkUpSecondLine()
    }

    /**
     * Содержимое строки для AssistantSubjectSharedItem
     */
    internal val lambda2: @Composable RowScope.() -> Unit = @Composable {
        // Like the lambda above, this needs a RowScope receiver and so runs only inside a row.
        ThirdLineContent()
    }

    /**
     * Предпросмотр карточки с тестовыми данными
     */
    internal val lambda3: @Composable () -> Unit = @Composable {
        // All sample values are strings, including "3" and "1". markTo uses AssistantMark with
        // assessmentValue, while moreThanScore uses AssistantAverageMark with assessmentScore. The
        // click handler is empty.
        AssistantEventAverageMarkUp(
            marks = AverageMarkUp(
                nextEvaluationFuture = "3",
                markTo = AssistantMark(
                    assessmentName = "Good",
                    assessmentValue = "5"
                ),
                moreThanScore = AssistantAverageMark(
                    assessmentName = "Good",
                    assessmentScore = "1"
                )
            ),
            onCardClick = {

            }
        )
    }
}
