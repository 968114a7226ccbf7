/*
 * Picks darkPalette or lightPalette, with the system dark setting as the default, and provides it
 * with the shared typography to content, so that DnevnikTheme reads inside it succeed.
 */
package ru.jaltatec.core_ui.composeComponents.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) darkPalette else lightPalette

    CompositionLocalProvider(
        LocalDnevnikColors provides colors,
        LocalDnevnikTypography provides typography,
        content = content
    )
}
