/*
 * Binds a day header row. The day label passes through a string resource when the date is today,
 * and the homework progress text and bar are shown or hidden together.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder

import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.ItemDaybookDayBinding
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookDayItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder

/**
 * The header of one day: weekday and date, and how many of the day's homeworks are done.
 */
class DayBookDayItemHolder(
    val viewBinding: ItemDaybookDayBinding
) : FeedItemHolder<DayBookDayItem>(viewBinding.root) {

    override fun applyData(data: DayBookDayItem) = with(viewBinding) {
        // replaceFirstChar capitalises the first character, so a weekday name that the formatter
        // returns in lowercase starts with a capital.
        val dayText = DateFormat.format(data.date, DAY_PATTERN).replaceFirstChar { it.uppercase() }
        dayTextView.text = if (DateFormat.isToday(data.date)) {
            root.context.getString(R.string.daybook_today_day, dayText)
        } else {
            dayText
        }
        val progress = data.dayHomeworksProgress
        // The progress is shown only for days with homework whose counts are known and visible.
        val showProgress = !data.hideAllHomeworks && progress != null && progress.exists &&
            (progress.totalLessonsWithHomeworksCount ?: 0) > 0
        homeworksProgressTextView.setVisibility(showProgress)
        homeworksProgressBar.setVisibility(showProgress)
        // The null check repeats what showProgress already implies; it lets the compiler treat
        // progress as non-null below.
        if (showProgress && progress != null) {
            // Missing counts show as 0; with 2 of 3 lessons done, the resource receives 2 and 3.
            homeworksProgressTextView.text = root.context.getString(
                R.string.daybook_homeworks_progress,
                progress.completedLessonsWithHomeworksCount ?: 0,
                progress.totalLessonsWithHomeworksCount ?: 0
            )
            homeworksProgressBar.progress = progress.completePercent
        }
    }

    companion object {
        private const val DAY_PATTERN = "EEEE, d MMMM"
    }
}
