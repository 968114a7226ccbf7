package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.databinding.ItemMarkDetailsBannerBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsBannerItem4
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme

class MarkDetailsBanner4ViewHolder(
    val viewBinding: ItemMarkDetailsBannerBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<MarkDetailsBannerItem4>(viewBinding.root) {
    override fun applyData(data: MarkDetailsBannerItem4) {
        with(viewBinding) {
            // Each bind replaces the whole composition, so a recycled holder shows only the latest
            // item.
            marksDetailsBannersComposeContainer.setContent {
                CompositionLocalProvider(LocalContext provides getContext()) {
                    AppTheme {
                        // The click lambda captures this bind's data, so clicks report the item
                        // currently bound, not an earlier one.
                        BannerContent(
                            onClick = {
                                feedItemClickListener.feedItemClick(data)
                            }
                        )
                    }
                }
            }
        }
    }
}
