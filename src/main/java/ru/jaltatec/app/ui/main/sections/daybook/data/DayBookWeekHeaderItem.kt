package ru.jaltatec.app.ui.main.sections.daybook.data

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.models.Week

/**
 * The header row of one week (its date range).
 */
data class DayBookWeekHeaderItem(
    val week: Week
) : FeedItem() {
    override val itemId: Long
        get() = week.id?.hashCode()?.toLong() ?: hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.WEEKLY_DAY_BOOK_WEEK_HEADER
}
