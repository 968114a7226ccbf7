/*
 * Builds a Glide request transform for a person's avatar. It crops the image to a circle and, if
 * loading fails, falls back to a letter avatar made from the person's initials.
 */
package ru.jaltatec.high_five.sendHighFive.view

import android.content.Context
import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder

import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.high_five.data.ContextPerson

private fun Context.toAvatarRequest(
    person: ContextPerson
): (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = {
    it.circleCrop()
        .error(LetterAvatar.createAvatar(this, person.getInitials()))
}
