/*
 * Configures a Glide image request for a gift card avatar: the image is cropped to a circle, and
 * if loading fails a letter avatar is shown instead.
 */
package ru.jaltatec.gifts.myGifts.view

import android.content.Context
import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder

import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.gifts.data.RecentGift

class GiftCardAvatarRequest(
    private val context: Context,
    private val gift: RecentGift,
    private val letterColor: Int,
    private val backgroundColor: Int
) : Function1<RequestBuilder<Drawable>, RequestBuilder<Drawable>> {
    override fun invoke(request: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // The letter avatar uses the person's image stub, or an empty string when the gift has no
        // person, image or stub.
        return request.circleCrop().error(
            LetterAvatar.createAvatar(
                context,
                gift.person?.image?.stub ?: "",
                letterColor,
                backgroundColor
            )
        )
    }
}
