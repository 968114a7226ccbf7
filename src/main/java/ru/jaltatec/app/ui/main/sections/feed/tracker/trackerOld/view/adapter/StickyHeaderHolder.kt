/*
 * Fills a sticky day header from a Location's timestamp: the "today" or "yesterday" resource
 * strings for those days, otherwise the day number with the full month name, shown uppercased in
 * the default locale.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.Location
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.ItemLocationStickyHeaderBinding

class StickyHeaderHolder(
    val viewBinding: ItemLocationStickyHeaderBinding
) :
    RecyclerView.ViewHolder(viewBinding.root) {
    fun bindTo(location: Location) {
        val context = viewBinding.root.context
        // A null timestamp leaves the header text unchanged.
        location.timestamp?.let {
            val dateLabel = if (DateFormat.isToday(it)) context.getString(R.string.feed_summary_today)
            else if (DateFormat.isYesterday(it)) context.getString(R.string.feed_summary_yesterday)
            else DateFormat.format(location.timestamp,"d MMMM")
            with(viewBinding) {
                this.date1.text = dateLabel?.uppercase(Locale.getDefault())
            }
        }
    }
}
