/*
 * Maps a mark to a colour, a rounded drawable or a theme brush chosen by its mood. moodOf reduces
 * each accepted input to mood text. colorRes and the composable functions compare that text
 * case-insensitively, so "GOOD" matches "good", and unknown or null moods fall to the neutral
 * choice. The View helpers resolve the colour through the context and wrap it in a
 * GradientDrawable whose corner radius depends on where the mark is shown.
 */
package ru.jaltatec.app.core.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * Backgrounds and colours of marks by their mood ("Good", "Average", "Bad"; anything else is
 * neutral). A mark may be given as its mood text, a mood enum, or a model with a mood field.
 */
object MarkBackgroundFactory {
    /**
     * Corner radius in dp for small mark cells; rounded converts it to pixels.
     */
    private const val MARK_RADIUS_DP = 8f
    private const val HEADER_RADIUS_DP = 12f

    /**
     * Returns null when no mood can be found, and callers then use the neutral mood.
     */
    private fun moodOf(mark: Any?): String? = when (mark) {
        null -> null
        is String -> mark
        is Enum<*> -> mark.name
        else -> runCatching {
            // Looks up a public no-argument getMood, which is the getter a mood property produces.
            // An enum result gives its name and any other result gives its text; any thrown
            // failure gives null.
            mark.javaClass.methods.firstOrNull { it.name == "getMood" && it.parameterCount == 0 }
                ?.invoke(mark)
                ?.let { if (it is Enum<*>) it.name else it.toString() }
        }.getOrNull()
    }

    private fun colorRes(mood: String?): Int = when (mood?.lowercase()) {
        "good" -> R.color.mark_mood_good
        "average" -> R.color.mark_mood_average
        "bad" -> R.color.mark_mood_bad
        else -> R.color.mark_mood_none
    }

    private fun rounded(context: Context, color: Int, radiusDp: Float): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Converts dp to pixels, so 8 dp on a screen of density 3 gives 24 px.
            cornerRadius = radiusDp * context.resources.displayMetrics.density
            setColor(color)
        }

    fun getMarkMoodColor(context: Context, mark: Any?): Int =
        ContextCompat.getColor(context, colorRes(moodOf(mark)))

    /**
     * When small is true the radius is 8 dp, otherwise 12 dp.
     */
    fun getMarkBackground(context: Context, mark: Any?, small: Boolean = true): Drawable =
        rounded(context, getMarkMoodColor(context, mark), if (small) MARK_RADIUS_DP else HEADER_RADIUS_DP)

    fun getAverageMarkBackground(context: Context, mark: Any?): Drawable =
        rounded(context, getMarkMoodColor(context, mark), MARK_RADIUS_DP)

    fun getFinalMarkBackground(context: Context, mark: Any?): Drawable =
        rounded(context, getMarkMoodColor(context, mark), HEADER_RADIUS_DP)

    fun getReportHeaderBackground(context: Context, mark: Any?): Drawable =
        rounded(context, getMarkMoodColor(context, mark), HEADER_RADIUS_DP)

    fun getRatingHeaderBackground(context: Context, mark: Any?): Drawable =
        rounded(context, getMarkMoodColor(context, mark), HEADER_RADIUS_DP)

    /**
     * Reads theme colours, so it can only be called during composition.
     */
    @Composable
    fun getFinalMarkMoodColor(mark: Any?): Color = when (moodOf(mark)?.lowercase()) {
        "good" -> DnevnikTheme.colors.dkGrass
        "average" -> DnevnikTheme.colors.dkDustyOrange
        "bad" -> DnevnikTheme.colors.dkScarlet
        else -> DnevnikTheme.colors.dkWildGray
    }

    @Composable
    fun GetMarkBackgroundGradient(mark: Any?): Brush = when (moodOf(mark)?.lowercase()) {
        "good" -> DnevnikTheme.colors.dkGoodMarkGradient
        "average" -> DnevnikTheme.colors.dkAverageMarkGradient
        "bad" -> DnevnikTheme.colors.dkBadMarkGradient
        else -> DnevnikTheme.colors.dkDefaultMarkGradient
    }

    @Composable
    fun GetMarkGradient(mark: Any?): Brush = GetMarkBackgroundGradient(mark)
}
