/*
 * Holds fixed composable lambdas for the average-mark-can-be-up event: two row slots and one
 * sample rendering. Since they are vals in an object, each is built once and reused on every read.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import ru.jaltatec.app.core.networking.assistantScreen.AssistantMark
import ru.jaltatec.app.core.networking.assistantScreen.AssistantMarksCount
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkCanBeUp
import ru.jaltatec.app.core.networking.globalModels.MetaData

object `ComposableSingletons$AssistantEventAverageMarkCanBeUpKt` {

    /**
     * Needs a RowScope receiver, so it can only run as row content; it just draws
     * AverageMarkCanBeUpFirstLine.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = { AverageMarkCanBeUpFirstLine() }

    /**
     * Row slot that emits no UI.
     */
    internal val lambda_2: @Composable  RowScope.() -> Unit = { }

    /**
     * Sample data has marks "4" and "5", each counted 3 times, with opposite MetaData flags; the
     * empty trailing lambda turns that callback into a no-op.
     */
    internal val lambda_3: @Composable () -> Unit = { AssistantEventAverageMarkCanBeUp(AverageMarkCanBeUp(metaData = MetaData(true),
        marksCount = listOf(AssistantMarksCount(AssistantMark("Good", "4"), 3, MetaData(true)), AssistantMarksCount(AssistantMark("Good", "5"), 3, MetaData(false))))) {} }
}
