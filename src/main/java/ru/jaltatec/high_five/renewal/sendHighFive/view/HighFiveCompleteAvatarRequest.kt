/*
 * Configures a Glide avatar request for a person so that the image is cropped to a circle and a
 * letter avatar is shown if loading fails.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.high_five.data.ContextPersonRenewal

internal class HighFiveCompleteAvatarRequest(
  private val context: Context,
  private val contextPerson: ContextPersonRenewal
) : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {

  override fun invoke(request: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
    // When personImage or its stub is null, the letter avatar is built from an empty string.
    return request
      .circleCrop()
      .error(
        LetterAvatar.createAvatar(
          context,
          contextPerson.personImage?.stub.orEmpty()
        )
      )
  }
}
