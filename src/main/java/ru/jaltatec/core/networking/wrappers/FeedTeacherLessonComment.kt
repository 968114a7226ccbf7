/*
 * Wraps a lesson-with-comment as both a serializable FeedElement and a FeedItem, whose id and view
 * type are computed by getters.
 */
package ru.jaltatec.core.networking.wrappers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.feedScreen.FeedElement
import ru.jaltatec.core.networking.feedScreen.FeedLessonWithComment

@Serializable
@SerialName("TeacherLessonComment")
data class FeedTeacherLessonComment(
    val content: FeedLessonWithComment
): FeedItem(), FeedElement {
    /**
     * Comes from the data-class hash of content, so two items with equal content share an id.
     */
    override val itemId: Long
        get() = this.hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_TEACHER_LESSON_COMMENT
}
