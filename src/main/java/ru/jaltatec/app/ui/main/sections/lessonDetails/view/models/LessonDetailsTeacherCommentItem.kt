/*
 * Wraps the teacher's comment on a lesson as a list row.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.models

import ru.jaltatec.core.networking.models.LessonComment
import ru.jaltatec.core.FeedItem

/**
 * The teacher's comment on the lesson.
 */
data class LessonDetailsTeacherCommentItem(
    val comment: LessonComment
) : FeedItem() {
    /**
     * The id is the data-class hash of the comment, so a changed comment gets a new id.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.LESSON_DETAILS_TEACHER_COMMENT
}
