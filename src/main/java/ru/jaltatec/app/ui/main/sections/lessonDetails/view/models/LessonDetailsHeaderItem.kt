/*
 * A feed row for the lesson header. Its itemId is the data class hashCode over every field, so
 * changing the time, place, number, subject or cancellation flag usually gives the row a new id
 * rather than updating the old one.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.models

import java.time.LocalDateTime
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core.FeedItem

/**
 * The lesson header: subject, topic, number and place, time and description.
 */
data class LessonDetailsHeaderItem(
    val lessonDescription: String?,
    val startDateTime: LocalDateTime?,
    val endDateTime: LocalDateTime?,
    val subject: Subject?,
    val theme: String?,
    val place: String?,
    val number: Int?,
    val isCancelled: Boolean
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.LESSON_DETAILS_HEADER
}
