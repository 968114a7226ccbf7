package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import ru.jaltatec.app.core.context
import ru.jaltatec.app.databinding.ItemMarkDetailsBannerBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsBannerItem5
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme

class MarkDetailsBanner5ViewHolder(
    val viewBinding: ItemMarkDetailsBannerBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<MarkDetailsBannerItem5>(viewBinding.root) {

    override fun applyData(data: MarkDetailsBannerItem5) = with(viewBinding) {
        // Each bind calls setContent again and replaces the previous composition, so a recycled
        // holder renders only the current item.
        marksDetailsBannersComposeContainer.setContent {
            // Composables inside read LocalContext from the binding's context instead of the
            // default one.
            CompositionLocalProvider(LocalContext provides viewBinding.context) {
                AppTheme {
                    BannerContent {
                        // Reports the item from this bind.
                        feedItemClickListener.feedItemClick(data)
                    }
                }
            }
        }
    }
}
