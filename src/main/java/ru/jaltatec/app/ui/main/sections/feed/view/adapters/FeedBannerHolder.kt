/*
 * Binds an AdaptiveBanner into a feed row. It keeps the bound banner, sends clicks on both the row
 * and its image to the shared click listener, and loads the image URL with Glide. The same
 * drawable is shown while loading and if the load fails.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import com.bumptech.glide.Glide
import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.ItemFeedBannerBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.AdaptiveBanner

class FeedBannerHolder(val viewBinding: ItemFeedBannerBinding, val feedItemClickListener: FeedItemClickListener) :
    FeedItemHolder<AdaptiveBanner>(viewBinding.root) {

    var banner: AdaptiveBanner? = null

    override fun applyData(data: AdaptiveBanner) {
        // Kept so the currently bound banner can be read later; each rebind replaces it.
        banner = data
        with(viewBinding) {
            root.setOnClickListener { view -> feedItemClickListener.feedItemClick(data, view) }
            bannerImageView.setOnClickListener { view -> feedItemClickListener.feedItemClick(data, view) }
            Glide.with(root)
                .load(data.imageUrl)
                .error(R.drawable.banner_error_holder)
                .placeholder(R.drawable.banner_error_holder)
                .into(bannerImageView)
        }
    }
}
