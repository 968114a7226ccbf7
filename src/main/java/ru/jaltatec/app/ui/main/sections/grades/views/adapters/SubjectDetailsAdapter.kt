/*
 * Feeds a list of FeedItems into a RecyclerView. Each position reports its item's view type as an
 * enum ordinal, FeedViewHolderFactory builds the matching holder from that ordinal, and binding
 * hands the item and the isPaid flag to the holder.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.core.FeedViewHolderFactory
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class SubjectDetailsAdapter(
    private val feedItems: List<FeedItem>,
    private val isPaid: Boolean,
    private val markClickListener: FeedItemClickListener
) : RecyclerView.Adapter<FeedItemHolder<FeedItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedItemHolder<FeedItem> {
        return FeedViewHolderFactory.getViewHolder(
            parent.context,
            FeedItem.ViewType.values()[viewType],
            parent,
            markClickListener
        )
    }

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int) {
        holder.applyData(feedItems[position], isPaid)
    }

    /**
     * onCreateViewHolder turns this ordinal back into the enum with values()[viewType], so both
     * sides depend on the same ViewType order.
     */
    override fun getItemViewType(position: Int): Int {
        return feedItems[position].viewType.ordinal
    }

    override fun getItemCount(): Int {
        return feedItems.size
    }
}
