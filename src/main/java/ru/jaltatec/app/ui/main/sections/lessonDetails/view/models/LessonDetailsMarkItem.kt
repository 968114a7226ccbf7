/*
 * Wraps one lesson mark as a list row.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.models

import ru.jaltatec.core.networking.models.LessonMark
import ru.jaltatec.core.FeedItem

/**
 * One mark given in the lesson.
 */
data class LessonDetailsMarkItem(
    val mark: LessonMark
) : FeedItem() {
    /**
     * The id follows the data-class hash of the mark, so a changed mark yields a new id.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.LESSON_DETAILS_MARK
}
