package ru.jaltatec.app.ui.main.composeComponents.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * The app's Compose theme; the same theme stands in core_ui.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    ru.jaltatec.core_ui.composeComponents.theme.AppTheme(darkTheme, content)
}
