package ru.jaltatec.app.core.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.models.Subject

/**
 * The weather picture of a subject's mood: sunny when good, cloudy when average, rainy when bad,
 * neutral when not set.
 */
object SubjectMoodImageFactory {

    @DrawableRes
    fun getSubjectMoodBackgroundRes(mood: String?): Int = when (mood) {
        Subject.Mood.Good.name -> R.drawable.mark_mood_sunny_header
        Subject.Mood.Average.name -> R.drawable.mark_mood_cloudy_header
        Subject.Mood.Bad.name -> R.drawable.mark_mood_rainy_header
        else -> R.drawable.mark_mood_neutral
    }

    fun getSubjectMoodImage(context: Context, subject: Subject?): Drawable? =
        ContextCompat.getDrawable(context, getSubjectMoodBackgroundRes(subject?.subjectMood))

    fun getSubjectMoodNeutralImage(context: Context): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.mark_mood_neutral)
}
