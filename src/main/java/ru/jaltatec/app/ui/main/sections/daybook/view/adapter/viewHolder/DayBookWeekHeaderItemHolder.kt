/*
 * Binds a week header: the dates of the first and last day joined by a hyphen, a pluralised
 * homework count and a top separator.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder

import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.ItemDaybookWeekHeaderBinding
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookWeekHeaderItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder

/**
 * The header of one week: its date range and how many homeworks it has.
 */
class DayBookWeekHeaderItemHolder(
    val viewBinding: ItemDaybookWeekHeaderBinding
) : FeedItemHolder<DayBookWeekHeaderItem>(viewBinding.root) {

    override fun applyData(data: DayBookWeekHeaderItem) = with(viewBinding) {
        val week = data.week
        weekRangeTextView.text = "${DateFormat.format(week.firstWeekDayDate, WEEK_PATTERN)} - " +
            DateFormat.format(week.lastWeekDayDate, WEEK_PATTERN)
        // A null count is treated as 0, which hides the label; the plural text is still set, so
        // the hidden view holds no stale count.
        val homeworksCount = week.homeworksCount ?: 0
        homeworksCountTextView.setVisibility(homeworksCount > 0)
        // The count is passed twice: once to pick the plural form and once as the format argument.
        homeworksCountTextView.text = root.resources.getQuantityString(
            R.plurals.daybook_week_homeworks_count,
            homeworksCount,
            homeworksCount
        )
        // The first week of the list needs no separator above it.
        topView.setVisibility(bindingAdapterPosition > 0)
    }

    companion object {
        private const val WEEK_PATTERN = "d MMMM"
    }
}
