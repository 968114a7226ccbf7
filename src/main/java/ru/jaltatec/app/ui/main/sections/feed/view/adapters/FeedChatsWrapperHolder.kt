/*
 * Shows a FeedChatsWrapper as a nested list. Each holder builds its own FeedAdapter over the
 * shared click listener, and every bind hands the wrapper's items to that adapter.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import ru.jaltatec.app.databinding.ItemFeedChatsWrapperBinding
import ru.jaltatec.app.ui.main.sections.feed.data.FeedChatsWrapper
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener

class FeedChatsWrapperHolder(
    val viewBinding: ItemFeedChatsWrapperBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedChatsWrapper>(viewBinding.root) {

    val adapter = FeedAdapter(true, feedItemClickListener)

    init {
        // Attached once in init, so later binds only submit a new list instead of recreating the
        // adapter.
        viewBinding.recyclerView.adapter = adapter
    }

    override fun applyData(data: FeedChatsWrapper) {
        adapter.submitList(data.items)
    }

}
