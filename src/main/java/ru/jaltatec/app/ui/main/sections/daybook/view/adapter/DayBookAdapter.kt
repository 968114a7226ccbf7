package ru.jaltatec.app.ui.main.sections.daybook.view.adapter

import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedAdapter
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.FeedItemClickListener

/**
 * The daybook list. Rows are built by the shared feed holder factory; binding the last row asks
 * for the next (future) weeks.
 */
class DayBookAdapter(
    clickListener: FeedItemClickListener,
    private val loadMoreCallback: LoadMoreCallback
) : FeedAdapter(false, clickListener) {

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        requestMoreIfLast(position)
    }

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        requestMoreIfLast(position)
    }

    private fun requestMoreIfLast(position: Int) {
        if (position == itemCount - 1) {
            loadMoreCallback.loadMore()
        }
    }

    interface LoadMoreCallback {
        fun loadMore()
    }
}
