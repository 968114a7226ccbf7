/*
 * Reads the current colors and typography from the composition locals, so access works only in
 * composable code under a provider such as AppTheme.
 */
package ru.jaltatec.core_ui.composeComponents.theme

import androidx.compose.runtime.Composable

object DnevnikTheme {
    val colors: DnevnikColors
        @Composable
        get() = LocalDnevnikColors.current

    val typography: DnevnikTypography
        @Composable
        get() = LocalDnevnikTypography.current
}
