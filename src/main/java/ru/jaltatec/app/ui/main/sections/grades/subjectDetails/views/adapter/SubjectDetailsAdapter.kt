/*
 * Shows FeedItem rows through ListAdapter, which diffs each submitted list with FeedItemCallback.
 * Each item's view type selects the holder that FeedViewHolderFactory builds, and binding hands
 * the item to that holder's applyData.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.jaltatec.app.core.FeedViewHolderFactory
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.FeedItemCallback

class SubjectDetailsAdapter(
    var isPaid: Boolean,
    private val clickListener: ClickListener
) : ListAdapter<FeedItem, FeedItemHolder<FeedItem>>(FeedItemCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the int view type, and onCreateViewHolder turns it back with
        // values(), so both rely on the same enum order.
        return getItem(position).viewType.ordinal
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedItemHolder<FeedItem> {
        val viewHolder = FeedViewHolderFactory.getViewHolder(
            parent.context,
            FeedItem.ViewType.values()[viewType],
            parent,
            clickListener
        )

        // The cast lets a holder built for one item class accept any FeedItem, which relies on
        // each view type getting the holder for its own item class.
        return viewHolder as FeedItemHolder<FeedItem>
    }

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int) {
        val item = getItem(position)
        holder.applyData(item)
    }

    /**
     * Adds a chart click to the shared feed click callbacks.
     */
    interface ClickListener : FeedItemClickListener {
        fun showChartClick(view: View)
    }
}
