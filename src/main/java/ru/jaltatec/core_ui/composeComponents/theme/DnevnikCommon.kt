/*
 * Declares static composition locals for theme colors and typography, and reading either one
 * without a provider throws an error.
 */
package ru.jaltatec.core_ui.composeComponents.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalDnevnikColors =
    staticCompositionLocalOf<DnevnikColors> { error("No colors provided") }

val LocalDnevnikTypography = staticCompositionLocalOf<DnevnikTypography> { error("No colors provided") }
