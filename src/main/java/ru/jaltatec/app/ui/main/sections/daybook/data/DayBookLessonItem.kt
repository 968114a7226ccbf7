package ru.jaltatec.app.ui.main.sections.daybook.data

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.models.DaybookLesson

/**
 * One lesson row of the daybook. The view type picks the layout for the current filter; the
 * hide flags replace marks, homework or the subject with paywall placeholders.
 */
data class DayBookLessonItem(
    val lesson: DaybookLesson,
    override val viewType: ViewType = ViewType.WEEKLY_DAY_BOOK_LESSON,
    val hideAllMarks: Boolean = false,
    val hideAllHomeworks: Boolean = false,
    val hideAllSchedule: Boolean = false
) : FeedItem() {
    override val itemId: Long
        get() = lesson.id ?: hashCode().toLong()
}
