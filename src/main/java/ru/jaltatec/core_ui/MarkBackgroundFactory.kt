/*
 * Maps a mark's mood string to a theme color by exact, case-sensitive match on the Mark.Mood
 * constant names. Null or any unmatched string gets dkWildGray.
 */
package ru.jaltatec.core_ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.jaltatec.core.networking.models.Mark
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

object MarkBackgroundFactory {
    @Composable
    fun GetMarkMoodColor(mood: String?): Color = when (mood) {
        Mark.Mood.Good.name -> DnevnikTheme.colors.dkGrass
        Mark.Mood.Average.name -> DnevnikTheme.colors.dkDustyOrange
        Mark.Mood.Bad.name -> DnevnikTheme.colors.dkScarlet
        else -> DnevnikTheme.colors.dkWildGray
    }
}
