/*
 * Adapts a Glide image request for an avatar: the loaded picture is cropped to a circle, and if
 * loading fails a letter avatar built from the person's initials is shown instead.
 */
package ru.jaltatec.high_five.sendHighFive.view

import android.content.Context
import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder

import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.high_five.data.ContextPerson

private class AvatarRequestTransform(
    private val context: Context,
    private val contextPerson: ContextPerson
) : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(request: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return request
            .circleCrop()
            .error(LetterAvatar.createAvatar(context, contextPerson.getInitials()))
    }
}
