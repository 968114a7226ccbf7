package ru.jaltatec.app.ui.main.sections.daybook.view.adapter

import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedAdapter
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.FeedItemClickListener

/**
 * The daybook list. Rows are built by the shared feed holder factory; binding the last row asks
 * for the next (future) weeks after the layout pass, since the load puts its progress in the list.
 */
class DayBookAdapter(
    clickListener: FeedItemClickListener,
    private val loadMoreCallback: LoadMoreCallback
) : FeedAdapter(false, clickListener) {

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        requestMoreIfLast(holder, position)
    }

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        requestMoreIfLast(holder, position)
    }

    private fun requestMoreIfLast(holder: FeedItemHolder<FeedItem>, position: Int) {
        if (position == itemCount - 1) {
            holder.itemView.post { loadMoreCallback.loadMore() }
        }
    }

    interface LoadMoreCallback {
        fun loadMore()
    }
}
