/*
 * Maps a mood label to a theme color inside composables, offered as an extension and as a plain
 * function with identical results.
 */
package ru.jaltatec.periodresults.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

@Composable
internal fun String.asMoodColor(): Color {
    // Matching is exact and case-sensitive: "good" or any other unlisted label falls back to
    // dkWildGray.
    return when(this) {
        "Average" -> DnevnikTheme.colors.dkDustyOrange
        "Good" -> DnevnikTheme.colors.dkGrass
        "Bad" -> DnevnikTheme.colors.dkScarlet
        else -> DnevnikTheme.colors.dkWildGray
    }
}

/**
 * The JvmName annotation keeps this overload's JVM name distinct, since both functions take one
 * String.
 */
@JvmName("moodColor")
@Composable
internal fun asMoodColor(mood: String): Color = mood.asMoodColor()
