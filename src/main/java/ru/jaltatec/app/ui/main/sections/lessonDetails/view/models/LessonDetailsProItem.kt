package ru.jaltatec.app.ui.main.sections.lessonDetails.view.models

import ru.jaltatec.core.FeedItem

/**
 * Stands for the marks, homework, files and teacher when the content needs Pro.
 */
data class LessonDetailsProItem(
    val homeworkWasChanged: Boolean
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.LESSON_DETAILS_PRO
}
