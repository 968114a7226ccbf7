/*
 * Wraps the lesson's teacher as a list row.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.models

import ru.jaltatec.core.networking.models.LessonTeacher
import ru.jaltatec.core.FeedItem

/**
 * The teacher of the lesson.
 */
data class LessonDetailsTeacherItem(
    val teacher: LessonTeacher
) : FeedItem() {
    /**
     * The id is the data-class hash of the teacher, so any change to the teacher gives a new id.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.LESSON_DETAILS_TEACHER
}
