/*
 * RowScope slot content that shows one fixed Text; lambda-11 passes it as the first item's fourth
 * slot lambda.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
internal val `lambda-4`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "fourth line")
}
