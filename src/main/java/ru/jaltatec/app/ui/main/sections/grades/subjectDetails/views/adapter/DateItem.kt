/*
 * Date header row for the subject details list.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter

import java.time.OffsetDateTime
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class DateItem(
    private val id: OffsetDateTime?,
    val date: OffsetDateTime?,
) : FeedItem() {
    /**
     * The private id is part of the hash along with the date, so equal dates with different ids
     * get different item ids.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.HEADER
}
