/*
 * Binds a free schedule slot: its number goes through a string resource, and its time range is
 * shown only when known.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder

import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemDaybookEmptyLessonBinding
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookEmptyLessonItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder

/**
 * A free slot in the schedule: "N. No lesson" and its hours.
 */
class DayBookEmptyLessonItemHolder(
    val viewBinding: ItemDaybookEmptyLessonBinding
) : FeedItemHolder<DayBookEmptyLessonItem>(viewBinding.root) {

    override fun applyData(data: DayBookEmptyLessonItem) = with(viewBinding) {
        // A null number is passed as 0.
        lessonTextView.text = root.context.getString(R.string.daybook_empty_lesson, data.number ?: 0)
        val hours = data.hours
        val hasHours = hours != null && !hours.isEmpty()
        dateTextView.setVisibility(hasHours)
        // The text is cleared when hours are missing or empty, so a recycled row never keeps
        // another slot's times; start "08:30" and end "09:15" give 08:30-09:15.
        dateTextView.text = if (hasHours) "${hours?.startTimeString}-${hours?.endTimeString}" else ""
    }
}
