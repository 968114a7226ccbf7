/*
 * RecyclerView adapter for the day-book schedule. Each FeedItem's ViewType picks a holder from
 * FeedViewHolderFactory, and binding passes the item along with the adapter-wide paid flag. list
 * and paid are public vars, so a caller that changes them must notify the adapter itself.
 */
package ru.jaltatec.app.ui.main.sections.daybook.views.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.core.FeedViewHolderFactory
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class DayBookScheduleAdapter(
        var list: ArrayList<FeedItem>,
        private val scheduleItemClickListener: DayBookScheduleItemHolder.ScheduleItemClickListener,
        var paid:Boolean = false)
    : RecyclerView.Adapter<FeedItemHolder<FeedItem>>()
{
    override fun getItemViewType(position: Int): Int
    {
        // The enum ordinal serves as the view type, and onCreateViewHolder maps it back with
        // values(). For example, ordinal 2 becomes values()[2], so the two methods must stay in
        // step.
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedItemHolder<FeedItem>
    {
        val type = FeedItem.ViewType.values()[viewType]
        return FeedViewHolderFactory.getViewHolder(parent.context, type, parent, scheduleItemClickListener)
    }

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int)
    {
        // paid is read at bind time, so changing it only affects rows bound afterwards unless the
        // adapter is notified.
        holder.applyData(list[position], paid)
    }

    override fun getItemCount(): Int
    {
        return list.size
    }
}
