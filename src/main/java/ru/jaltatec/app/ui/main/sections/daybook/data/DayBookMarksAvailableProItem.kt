package ru.jaltatec.app.ui.main.sections.daybook.data

import ru.jaltatec.core.FeedItem

/**
 * The upsell row shown under a day whose marks are hidden.
 */
class DayBookMarksAvailableProItem : FeedItem() {
    override val itemId: Long
        get() = ViewType.WEEKLY_DAY_BOOK_MARKS_AVAILABLE_PRO.ordinal.toLong()
    override val viewType: ViewType
        get() = ViewType.WEEKLY_DAY_BOOK_MARKS_AVAILABLE_PRO

    override fun equals(other: Any?): Boolean = other is DayBookMarksAvailableProItem

    override fun hashCode(): Int = viewType.hashCode()
}
