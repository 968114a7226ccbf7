/*
 * Hosts the nested recent-marks list inside a feed item. Each applyData builds a fresh
 * FeedRecentMarksAdapter from the listener and the widget's hideAllMarks flag, attaches it and
 * submits the mark wrappers. The decorator is added once in init, so rebinding does not stack
 * decorations.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.recentMarks

import android.view.View
import ru.jaltatec.app.core.networking.feedScreen.FeedRecentMarksWidget
import ru.jaltatec.app.databinding.ItemFeedRecentMarksSectionBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener

class RecentMarksWrapperHolder(
    val viewBinding: ItemFeedRecentMarksSectionBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedRecentMarksWidget>(viewBinding.root) {

    private lateinit var adapter: FeedRecentMarksAdapter

    init {
        viewBinding.recentMarksRecyclerView.addItemDecoration(
            FeedRecentMarkDecorator()
        )
    }

    override fun applyData(data: FeedRecentMarksWidget) {
        // hideAllMarks is passed to the adapter's constructor, so building a new adapter on each
        // bind picks up the current flag.
        adapter = FeedRecentMarksAdapter(
            feedItemClickListener,
            data.hideAllMarks
        )
        with(viewBinding.recentMarksRecyclerView) {
            this.adapter = this@RecentMarksWrapperHolder.adapter
        }
        adapter.submitList(data.recentMarkWrappers)

        // Nudge the list back and forth to trigger a layout pass
        with(viewBinding.recentMarksRecyclerView) {
            // The two one-pixel scrolls cancel each other out and leave the position unchanged.
            smoothScrollBy(1, 1)
            smoothScrollBy(-1, -1)
        }
    }

    /**
     * Extends the feed listener with a selling-push callback. Nothing in this class calls it.
     */
    interface ClickListener : FeedItemClickListener {
        fun onSellingPushClick(view: View)
    }

}
