/*
 * Binds a header row: the DateItem's timestamp is formatted as day and month name into the date
 * view, and null data falls back to a 0L timestamp.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.view.View
import android.widget.TextView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class DateHolder(itemView: View) : FeedItemHolder<DateItem>(itemView) {

    private val date: TextView = itemView.findViewById(R.id.date)

    override fun applyData(data: DateItem?, isPaid: Boolean) {
        date.text = DateFormat.dateFromTimestamp(data?.date ?: 0L, "d MMMM")
    }
}
