/*
 * Binds a birthday gift widget row. A click anywhere on the row goes to the FeedItemClickListener
 * with the data and the root view. The title is set, and the person's avatar is loaded into a
 * circle with Glide, with an error request built from a LetterAvatar. Color strings from the data
 * go through Color.parseColor, and both null and unparsable values end up black. applyData runs on
 * every bind and overwrites each view it touches, so nothing shown for an earlier item stays
 * behind.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.gifts

import android.content.res.ColorStateList
import android.graphics.Color

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.databinding.ItemFeedGiftWidgetBirthdayBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.networking.feedScreen.gifts.FeedBirthdayGiftWidget
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.LetterAvatar

class FeedBirthdayGiftWidgetHolder(
    val viewBinding: ItemFeedGiftWidgetBirthdayBinding,
    private val clickListener: FeedItemClickListener
) : FeedItemHolder<FeedBirthdayGiftWidget>(viewBinding.root) {

    override fun applyData(data: FeedBirthdayGiftWidget) {
        viewBinding.root.setOnClickListener {
            clickListener.feedItemClick(data, viewBinding.root)
        }

        viewBinding.titleTextView.text = data.title

        // When person or image is null, the avatar view is cleared in this call.
        data.person?.image?.bindAvatar()
            ?: Glide.with(viewBinding.root).clear(viewBinding.avatarImageView)

        // A null iconColor becomes "#000000". A string that Color.parseColor rejects throws
        // IllegalArgumentException, which runCatching turns into Color.BLACK, so the icon tint is
        // black in both cases.
        val iconColor = data.iconColor
        runCatching { Color.parseColor(iconColor ?: "#000000") }
            .getOrDefault(Color.BLACK)
            .let(ColorStateList::valueOf)
            .let(viewBinding.icon::setBackgroundTintList)

        // The label does not depend on the data; it is always the send_gift string.
        viewBinding.actionButton.text = viewBinding.context.getString(R.string.send_gift)
    }

    /**
     * Loads url into avatarImageView with a circle crop and attaches an error request that loads a
     * LetterAvatar built from stub (empty when stub is null) on the parsed background color.
     */
    private fun FeedBirthdayGiftWidget.Image.bindAvatar() {
        //extract background color
        val backgroundColor = this.backgroundColor
        // Same parse-or-black rule as the icon: a null or unparsable backgroundColor gives
        // Color.BLACK for the letter avatar.
        val colorInt = runCatching { Color.parseColor(backgroundColor ?: "#000000") }
            .getOrDefault(Color.BLACK)

        //build avatar request
        RequestOptions()
            .circleCrop()
            .run {
                // Inside run, this is the RequestOptions, so the same circle-crop options are
                // applied to both the main request and the error request.
                Glide.with(viewBinding.root)
                    .load(url)
                    .apply(this)
                    .also {
                        it.error(
                            Glide.with(viewBinding.root)
                                .load(
                                    LetterAvatar.createAvatar(
                                        context = viewBinding.root.context,
                                        name = stub ?: "",
                                        backgroundColor = colorInt
                                    )
                                ).apply(this)
                        )
                    }
            }
            .into(viewBinding.avatarImageView)
    }
}
