/*
 * Picks theme brushes and colors for a subject by comparing a mood string with the names of the
 * Subject.Mood constants. The match is exact and case-sensitive. Every function reads
 * DnevnikTheme.colors, which is why each is @Composable and can only be called during composition.
 */
package ru.jaltatec.app.core.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

object SubjectMoodFactory {
    @Composable
    fun getSubjectMoodBackgroundGradient(mood: String?): Brush {
        // A null or unrecognized mood, and NotSet itself, get the not-set gradient.
        return when (mood) {
            Subject.Mood.Good.name -> DnevnikTheme.colors.dkGoodSubjectGradientConst
            Subject.Mood.Average.name -> DnevnikTheme.colors.dkAverageSubjectGradientConst
            Subject.Mood.Bad.name -> DnevnikTheme.colors.dkBadSubjectGradientConst
            else -> DnevnikTheme.colors.dkNotSetSubjectGradientConst
        }
    }

    @Composable
    fun getSubjectMoodColor(mood: String?): Color {
        // Good and the fallback share dkDefaultBlue, so an unknown mood looks like a good one
        // here.
        return when (mood) {
            Subject.Mood.Good.name -> DnevnikTheme.colors.dkDefaultBlue
            Subject.Mood.Average.name -> DnevnikTheme.colors.dkDefaultRed
            Subject.Mood.Bad.name -> DnevnikTheme.colors.dkScarlet
            else -> DnevnikTheme.colors.dkDefaultBlue
        }
    }

    @Composable
    fun getSubjectScreenBgGradient(mood: String?): Brush {
        // NotSet explicitly reuses the Good blue gradient. Only null or unrecognized strings reach
        // the fallback, which builds a gradient from one color twice and so paints a solid main
        // background.
        return when (mood) {
            Subject.Mood.Good.name -> DnevnikTheme.colors.dkGoodMarkBlueGradientConst
            Subject.Mood.Average.name -> DnevnikTheme.colors.dkAverageMarkLightGradientConst
            Subject.Mood.Bad.name -> DnevnikTheme.colors.dkBadMarkLightGradientConst
            Subject.Mood.NotSet.name -> DnevnikTheme.colors.dkGoodMarkBlueGradientConst
            else -> Brush.horizontalGradient(
                listOf(
                    DnevnikTheme.colors.dkMainBackground,
                    DnevnikTheme.colors.dkMainBackground
                )
            )
        }
    }
}
