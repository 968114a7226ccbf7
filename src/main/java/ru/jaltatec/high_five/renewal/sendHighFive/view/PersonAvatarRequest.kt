/*
 * Configures a Glide avatar request to crop the image into a circle. If loading fails, it shows a
 * letter avatar built from the person's initials.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.high_five.data.ContextPerson

internal class PersonAvatarRequest(
    private val context: Context,
    private val person: ContextPerson,
) : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {

    override fun invoke(request: RequestBuilder<Drawable>): RequestBuilder<Drawable> =
        request.circleCrop()
            .error(LetterAvatar.createAvatar(context, person.getInitials()))
}
