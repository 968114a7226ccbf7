/*
 * Binds a section date header in the feed, showing "today", "yesterday" or a formatted day and
 * month.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDateTime
import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.isSameDay
import ru.jaltatec.app.core.isYesterday
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.ItemCpHeaderBinding

class ChildPositionFeedHeaderHolder(
    val viewBinding: ItemCpHeaderBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bindTo(time: LocalDateTime?) {
        // A null time returns early and sets no text, so the view keeps whatever text it already
        // had.
        if (time == null) return

        // Today is checked before yesterday; any other time is formatted as the day number
        // followed by the month name.
        val date = when {
            time.isSameDay(LocalDateTime.now()) ->
                viewBinding.context.getString(R.string.feed_summary_today)

            time.isYesterday(LocalDateTime.now()) ->
                viewBinding.context.getString(R.string.feed_summary_yesterday)

            else -> DateFormat.format(time, "d MMMM")
        }
        viewBinding.dateTextView.text = date
    }
}
