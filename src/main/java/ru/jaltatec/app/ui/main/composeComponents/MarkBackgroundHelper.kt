/*
 * Maps a mark's mood string to a theme color using exact, case-sensitive matching.
 */
package ru.jaltatec.app.ui.main.composeComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

@Composable
fun GetMarkMoodColor(mood: String?): Color {
    // Null and any unrecognized value fall back to the gray color.
    return when(mood) {
        "Average" -> DnevnikTheme.colors.dkDustyOrange
        "Good" -> DnevnikTheme.colors.dkGrass
        "Bad" -> DnevnikTheme.colors.dkScarlet
        else -> DnevnikTheme.colors.dkWildGray
    }
}
