/*
 * A data-free progress row: any two instances are equal and share one id, the ordinal of its view
 * type, so diffing keeps a single row.
 */
package ru.jaltatec.app.ui.main.sections.daybook.data

import ru.jaltatec.core.FeedItem

/**
 * A progress row shown while more weeks load.
 */
class DayBookLoadProgressItem : FeedItem() {
    override val itemId: Long
        get() = ViewType.WEEKLY_DAY_BOOK_LOAD_PROGRESS.ordinal.toLong()
    override val viewType: ViewType
        get() = ViewType.WEEKLY_DAY_BOOK_LOAD_PROGRESS

    override fun equals(other: Any?): Boolean = other is DayBookLoadProgressItem

    override fun hashCode(): Int = viewType.hashCode()
}
