/*
 * Binds a feed section that shows recent marks in a RecyclerView. The decorator is added once, at
 * construction. Each applyData call attaches the holder's adapter if none is set yet, then submits
 * the wrapper's marks to it.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.recentMarks

import android.view.View

import ru.jaltatec.app.core.networking.feedScreen.FeedMarksWrapper
import ru.jaltatec.app.databinding.ItemFeedRecentMarksSectionBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class RecentMarksWrapperHolder(
    val viewBinding: ItemFeedRecentMarksSectionBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedMarksWrapper>(viewBinding.root) {

    private lateinit var adapter: FeedRecentMarksAdapter

    init {
        viewBinding.recentMarksRecyclerView.addItemDecoration(
            FeedRecentMarkDecorator()
        )
    }

    override fun applyData(data: FeedMarksWrapper) {
        with(viewBinding.recentMarksRecyclerView) {
            // Inside with, adapter is the RecyclerView's own property, so this is true only before
            // the first bind sets it.
            if (adapter == null) {
                this@RecentMarksWrapperHolder.adapter = FeedRecentMarksAdapter(feedItemClickListener)
                adapter = this@RecentMarksWrapperHolder.adapter
            }
            this@RecentMarksWrapperHolder.adapter.submitList(data.recentMarkWrappers)
            // Scrolls one pixel each way, so the net offset is zero.
            smoothScrollBy(1, 1)
            smoothScrollBy(-1, -1)
        }
    }

    interface ClickListener : FeedItemClickListener {
        fun onSellingPushClick(view: View)
    }
}
