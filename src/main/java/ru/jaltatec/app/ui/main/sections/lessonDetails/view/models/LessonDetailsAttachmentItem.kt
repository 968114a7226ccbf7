package ru.jaltatec.app.ui.main.sections.lessonDetails.view.models

import ru.jaltatec.core.networking.models.Attachment
import ru.jaltatec.core.FeedItem

/**
 * A file attached to the homework as its result (deletable).
 */
data class LessonDetailsAttachmentItem(
    val attachment: Attachment
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.LESSON_DETAILS_HOMEWORK_ATTACHMENT
}
