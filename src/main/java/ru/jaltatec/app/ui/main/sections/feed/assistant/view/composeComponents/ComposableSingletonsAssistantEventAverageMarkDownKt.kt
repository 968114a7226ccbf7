/*
 * Holds fixed composable lambdas for the average-mark-down event: two row slots drawing the third
 * and fourth lines, plus one sample card.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkDown

object `ComposableSingletons$AssistantEventAverageMarkDownKt` {

    internal val lambda_1: @Composable RowScope.() -> Unit = { ThirdLineContent() }

    internal val lambda_2: @Composable  RowScope.() -> Unit = { FourthLineContent() }

    /**
     * Builds AverageMarkDown purely from its defaults and ignores clicks.
     */
    internal val lambda_3: @Composable () -> Unit = { AssistantEventAverageMarkDown(AverageMarkDown(), onClick = {}) }
}
