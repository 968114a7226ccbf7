package ru.jaltatec.app.ui.main.sections.lessonDetails.view.models

import ru.jaltatec.core.FeedItem

/**
 * The button that adds a result file to the homework.
 */
data class LessonDetailsAddAttachmentItem(
    val id: Int
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.LESSON_DETAILS_HOMEWORK_ATTACHMENT_ADD
}
