package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import androidx.compose.ui.platform.ViewCompositionStrategy
import ru.jaltatec.app.core.networking.feedScreen.FeedAssistantWidget
import ru.jaltatec.app.databinding.ItemFeedAssistantBinding
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedAssistantHolder(
    val viewBinding: ItemFeedAssistantBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedAssistantWidget>(viewBinding.root) {

    /**
     * The composition is disposed only when the view tree's lifecycle is destroyed, so it survives
     * the detach and reattach that recycling causes.
     */
    init {
        viewBinding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    override fun applyData(data: FeedAssistantWidget) {
        // Each bind replaces the previous composition, so a recycled holder shows only the latest
        // widget.
        viewBinding.composeView.setContent {
            AppTheme {
                FeedAssistantContent(
                    widget = data,
                    onClick = { feedItemClickListener.feedItemClick(it) }
                )
            }
        }
    }
}
