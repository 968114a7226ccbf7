package ru.jaltatec.app.ui.main.sections.daybook.data

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.models.Hours

/**
 * A free slot in the schedule: only the lesson number and its hours are shown.
 */
data class DayBookEmptyLessonItem(
    val number: Int?,
    val hours: Hours?
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.WEEKLY_DAY_BOOK_EMPTY_LESSON
}
