/*
 * Maps a subject's mood string to a header drawable, which is loaded through ContextCompat for the
 * given context.
 */
package ru.jaltatec.app.core.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.Subject

object MoodImageFactory {

    fun getSubjectMoodImage(context: Context, subject: Subject?): Drawable? {
        // NotSet shares the sunny image. A null subject, a null mood or any unlisted string falls
        // to the neutral image. Matching is exact, so "sunny" in lowercase also yields the neutral
        // image.
        val imageResId = when (subject?.subjectMood) {
            "NotSet", "Sunny" -> R.drawable.mark_mood_sunny_header
            "Cloudy" -> R.drawable.mark_mood_cloudy_header
            "Rain" -> R.drawable.mark_mood_rainy_header
            "Storm" -> R.drawable.mark_mood_storm_header
            else -> R.drawable.mark_mood_neutral
        }

        return ContextCompat.getDrawable(context, imageResId)
    }

    fun getNeutralSubjectMoodImage(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.mark_mood_neutral)
    }
}
