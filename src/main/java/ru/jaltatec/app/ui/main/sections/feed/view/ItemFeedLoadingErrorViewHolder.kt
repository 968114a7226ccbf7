package ru.jaltatec.app.ui.main.sections.feed.view

import ru.jaltatec.app.databinding.ItemFeedLoadingErrorBinding
import ru.jaltatec.core.networking.LoadingErrorItem

/**
 * The feed row shown when the feed could not be loaded. Its texts and image come from the
 * layout, so binding sets nothing.
 */
class ItemFeedLoadingErrorViewHolder(
    val viewBinding: ItemFeedLoadingErrorBinding
) : FeedItemHolder<LoadingErrorItem>(viewBinding.root) {

    override fun applyData(data: LoadingErrorItem) {
    }
}
