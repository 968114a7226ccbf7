/*
 * Shows a reward feed item in a list row by rendering it with Compose in the row's compose
 * container. Each applyData call replaces the row's content, and a tap on the widget sends the
 * same item and the row's root view back through the feed click listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.databinding.ItemMarkDetailsRewardBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsRewardItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent.RewardWidget
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme

class MarkDetailsRewardViewHolder(
    val viewBinding: ItemMarkDetailsRewardBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<MarkDetailsRewardItem>(viewBinding.root) {

    override fun applyData(data: MarkDetailsRewardItem) {
        with(viewBinding.composeContainer) {
            setContent {
                // Passes the context from viewBinding.getContext() down as LocalContext, so the
                // widget reads resources from the row's context.
                CompositionLocalProvider(LocalContext provides viewBinding.getContext()) {
                    AppTheme {
                        RewardWidget(data) {
                            feedItemClickListener.feedItemClick(data, rootView)
                        }
                    }
                }
            }
        }
    }

}
