/*
 * RowScope slot content that shows one fixed Text whose string ends in a space; lambda-11 passes
 * it as the third slot.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
internal val `lambda-3`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "third line ")
}
