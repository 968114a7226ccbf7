/*
 * Keeps three composable lambdas as values on a singleton object. Two have a RowScope receiver and
 * each delegates to one line composable. The third renders AssistantEventAverageMarkOnTheVerge1
 * with fixed sample data. Because they are vals of an object, each lambda instance is created once
 * and reused.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ru.jaltatec.app.core.networking.assistantScreen.AssistantMark
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkOnTheVerge1

/**
 * Совокупность реализаций компонентов UI для карточки [AverageMarkOnTheVerge1] с возможностью предпросмотра
 */
object ComposableSingletonsAssistantEventAverageMarkOnTheVerge1 {
    /**
     * Содержимое строки карточки
     */
    internal val lambda1: @Composable RowScope.() -> Unit = @Composable {
        // The RowScope receiver means this lambda can only be invoked inside a row's content
        // block.
        FirstLineContent()
    }

    /**
     * Содержимое строки карточки
     */
    internal val lambda2: @Composable RowScope.() -> Unit = @Composable {
        SecondLineContent()
    }

    /**
     * Предпросмотр карточки с тестовыми данными
     */
    internal val lambda3: @Composable () -> Unit = @Composable {
        // The sample holds one recommended mark whose value is the string "3". onCardClick is an
        // empty lambda, so clicking the rendered card does nothing.
        AssistantEventAverageMarkOnTheVerge1(
            assistantEventAverageMarkOnTheVerge = AverageMarkOnTheVerge1(
                recommendedMark = AssistantMark(
                    assessmentName = "Bad",
                    assessmentValue = "3"
                )
            ),
            onCardClick = {

            }
        )
    }
}
