/*
 * Binds a "show gifts" feed item. It sets the title and the open button label, plays the bundled
 * gift GIF once through a custom Glide target, and forwards card clicks with the bound item.
 * giftTarget remembers the last target so each bind can clear it first.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.gifts

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.databinding.ItemFeedGiftWidgetBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.gifts.FeedShowGiftWidget

class FeedShowGiftsWidgetHolder(
    val viewBinding: ItemFeedGiftWidgetBinding,
    private val clickListener: FeedItemClickListener
) : FeedItemHolder<FeedShowGiftWidget>(viewBinding.root) {

    private var giftTarget: CustomTarget<GifDrawable>? = null

    override fun applyData(data: FeedShowGiftWidget) {
        viewBinding.root.setOnClickListener {
            clickListener.feedItemClick(data, viewBinding.root)
        }
        with(viewBinding) {
            titleTextView.text = data.title

            showGif()

            actionButton.text = context.getString(R.string.open)
        }
    }

    private fun showGif() {
        // The null check skips clearing on the first bind, when no target exists yet, and later
        // binds cancel the previous GIF load.
        giftTarget?.let { Glide.with(viewBinding.root).clear(it) }
        giftTarget = Glide.with(viewBinding.root)
            .asGif()
            .load(R.drawable.gift)
            .into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    // Play the animation only once
                    resource.setLoopCount(1)
                    viewBinding.giftImageView.setImageDrawable(resource)
                    // The GIF is started by hand because the custom target, unlike a direct
                    // ImageView load, does not start it.
                    resource.start()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Glide invokes this on clear, so the image view drops the GIF that is being
                    // released.
                    viewBinding.giftImageView.setImageDrawable(placeholder)
                }
            })
    }
}
