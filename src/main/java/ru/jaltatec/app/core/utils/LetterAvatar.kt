package ru.jaltatec.app.core.utils

import android.content.Context
import android.graphics.Bitmap

/**
 * The app's callers' name for [ru.jaltatec.core_ui.LetterAvatar]: a round avatar with the person's
 * initials, for people without a picture; a missing name gives an empty circle.
 */
object LetterAvatar {
    fun createAvatar(context: Context, initials: String?): Bitmap =
        ru.jaltatec.core_ui.LetterAvatar.createAvatar(context, initials.orEmpty())
}
