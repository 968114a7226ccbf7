/*
 * Hosts a nested RecyclerView of grouped marks. The decoration is attached once when the holder is
 * built. The inner adapter is created on the first bind, and every bind submits the wrapper's
 * groupedMarks list to it.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.recentMarks

import android.view.View
import ru.jaltatec.app.core.networking.feedScreen.FeedGroupedMarksWrapper
import ru.jaltatec.app.databinding.ItemFeedGroupedRecentMarksSectionBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class GroupedRecentMarksWrapperHolder(
    val viewBinding: ItemFeedGroupedRecentMarksSectionBinding,
    val feedItemClickListener: GroupedRecentMarkViewHolder.ClickListener
) : FeedItemHolder<FeedGroupedMarksWrapper>(viewBinding.root) {

    interface ClickListener : FeedItemClickListener {
        fun onSellingPushClick(view: View)
    }

    private lateinit var adapter: FeedGroupedRecentMarksAdapter

    init {
        // Added in init rather than in applyData, so rebinding does not stack duplicate
        // decorations.
        viewBinding.groupedRecentMarksRecyclerView.addItemDecoration(FeedRecentMarkDecorator())
    }

    override fun applyData(data: FeedGroupedMarksWrapper) {
        with(viewBinding) {
            // The inner adapter is kept across binds so that submitList can diff against the
            // previous list instead of starting over.
            if (groupedRecentMarksRecyclerView.adapter == null) {
                adapter = FeedGroupedRecentMarksAdapter(feedItemClickListener)
                groupedRecentMarksRecyclerView.adapter = adapter
            }
            adapter.submitList(data.groupedMarks)
        }
    }
}
