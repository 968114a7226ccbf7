package ru.jaltatec.app.ui.main.sections.daybook.data

import ru.jaltatec.core.FeedItem

/**
 * Placeholder row of a day without (matching) lessons.
 */
data class DayBookNoLessonsItem(
    val state: EmptyLessonsState
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.WEEKLY_DAY_BOOK_NO_LESSONS
}
