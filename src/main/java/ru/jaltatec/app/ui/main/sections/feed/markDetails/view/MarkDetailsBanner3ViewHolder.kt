package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.databinding.ItemMarkDetailsBannerBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsBannerItem3
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme

class MarkDetailsBanner3ViewHolder(val viewBinding : ItemMarkDetailsBannerBinding,val feedItemClickListener: FeedItemClickListener) : FeedItemHolder<MarkDetailsBannerItem3>(viewBinding.root) {
    override fun applyData(data: MarkDetailsBannerItem3) {
        // Each rebind of a recycled holder replaces the whole composition, so only the latest
        // item's banner is shown.
        viewBinding.marksDetailsBannersComposeContainer.setContent {
            // Composables inside read LocalContext from getContext(viewBinding) instead of the
            // default.
            CompositionLocalProvider(LocalContext provides getContext(viewBinding)) {
                AppTheme {
                    // A tap reports the whole bound item to the listener.
                    BannerContent(data){ feedItemClickListener.feedItemClick(data) }
                }
            }
        }
    }
}
