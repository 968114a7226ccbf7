package ru.jaltatec.app.ui.main.sections.daybook.data

import java.time.OffsetDateTime
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.models.DayHomeWorksProgress

/**
 * The header row of one day: its date, the homework progress of the day and the lesson count.
 */
data class DayBookDayItem(
    val date: OffsetDateTime?,
    val dayHomeworksProgress: DayHomeWorksProgress?,
    val lessonsCount: Int?,
    val hideAllHomeworks: Boolean = false
) : FeedItem() {
    override val itemId: Long
        get() = date?.toEpochSecond() ?: hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.WEEKLY_DAY_BOOK_DAY
}
