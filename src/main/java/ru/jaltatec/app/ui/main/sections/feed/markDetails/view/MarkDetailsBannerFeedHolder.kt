package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import ru.jaltatec.app.databinding.ItemMarkDetailsBannerFeedBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsBannerFeedItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedAdapter
import ru.jaltatec.core.FeedItemClickListener

/**
 * A horizontal row of Pro promo banners. The nested adapter is attached once; binds only swap
 * its list.
 */
class MarkDetailsBannerFeedHolder(
    val viewBinding: ItemMarkDetailsBannerFeedBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<MarkDetailsBannerFeedItem>(viewBinding.root) {

    private val adapter = FeedAdapter(false, feedItemClickListener)

    init {
        viewBinding.bannersRecyclerView.adapter = adapter
    }

    override fun applyData(data: MarkDetailsBannerFeedItem) {
        adapter.submitList(data.banners)
    }
}
