/*
 * Maps a mark's mood word to a one-colour ColorStateList for tinting views. Matching ignores case,
 * and any other word, including an empty one, gets the neutral colour.
 */
package ru.jaltatec.app.core.utils

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import ru.jaltatec.app.R

/**
 * Colours of a mark by its mood ("Good", "Average", "Bad", other).
 */
interface IMarkMoodResourceFactory {
    fun getMoodColorStateList(mood: String): ColorStateList
}

class MarkMoodResourceFactory(private val context: Context) : IMarkMoodResourceFactory {
    override fun getMoodColorStateList(mood: String): ColorStateList {
        val colorRes = when (mood.lowercase()) {
            "good" -> R.color.mark_mood_good
            "average" -> R.color.mark_mood_average
            "bad" -> R.color.mark_mood_bad
            else -> R.color.mark_mood_none
        }
        // valueOf gives the same colour in every view state.
        return ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }
}
