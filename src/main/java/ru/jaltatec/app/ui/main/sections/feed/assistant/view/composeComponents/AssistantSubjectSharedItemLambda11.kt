/*
 * Lays out two AssistantSubjectSharedItem calls in one column with a 56 dp gap between them. Both
 * get the same literal arguments and an empty trailing lambda. They differ only in their five slot
 * lambdas: lambda-1 to lambda-5 for the first, lambda-6 to lambda-10 for the second.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.core.networking.assistantScreen.AssistantSubject
import ru.jaltatec.app.core.networking.globalModels.MetaData

@Suppress("ObjectPropertyName")
internal val `lambda-11`: @Composable () -> Unit = @Composable {
    // The positional arguments are modifier, vertical arrangement and horizontal alignment, in
    // that order, and all three equal Column's defaults.
    Column(
        Modifier,
        Arrangement.Top,
        Alignment.Start,
    ) {
        AssistantSubjectSharedItem(
            false,
            "21.09.88",
            AssistantSubject("Русский яз.", MetaData(true)),
            "Сделать домашнее задание",
            "Как этого избежать:",
            `lambda-1`,
            `lambda-2`,
            `lambda-3`,
            `lambda-4`,
            `lambda-5`,
            {}
        )
        // This spacer is the only gap between the two items, because Arrangement.Top adds no
        // spacing of its own.
        Spacer(Modifier.height(56.dp))
        AssistantSubjectSharedItem(
            false,
            "21.09.88",
            AssistantSubject("Русский яз.", MetaData(true)),
            "Сделать домашнее задание",
            "Как этого избежать:",
            `lambda-6`,
            `lambda-7`,
            `lambda-8`,
            `lambda-9`,
            `lambda-10`,
            {}
        )
    }
}
