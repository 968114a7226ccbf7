/*
 * A data-free list row: every instance equals every other and shares one id, the ordinal of its
 * view type, so list diffing always treats it as one row.
 */
package ru.jaltatec.app.ui.main.sections.daybook.data

import ru.jaltatec.core.FeedItem

/**
 * The control that loads the previous week.
 */
class DayBookLoadMoreWeekItem : FeedItem() {
    override val itemId: Long
        get() = ViewType.WEEKLY_DAY_BOOK_LOAD_MORE_WEEK.ordinal.toLong()
    override val viewType: ViewType
        get() = ViewType.WEEKLY_DAY_BOOK_LOAD_MORE_WEEK

    override fun equals(other: Any?): Boolean = other is DayBookLoadMoreWeekItem

    override fun hashCode(): Int = viewType.hashCode()
}
