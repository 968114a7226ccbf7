/*
 * Holds one post comment as a serializable feed item, with replies nested in comments and -1
 * defaults marking unset ids.
 */
package ru.jaltatec.core.networking.models

import java.time.OffsetDateTime

import kotlinx.serialization.Serializable

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer

@Serializable
data class PostComment(
    val id: Long = -1,
    val parentCommentId: Long = -1,
    val authorID: Long = -1,
    var author: CommentUser = CommentUser(-1),
    val replyUserID: Long? = -1,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val createdDateTime: OffsetDateTime? = null,
    var level: Int = -1,
    val text: String = "",
    val hasPrevious: Boolean = true,
    val isDeleted: Boolean = false,
    val comments: List<PostComment>? = emptyList(),
    var lastId: Long = -1
) : FeedItem(), java.io.Serializable {

    // True for a placeholder comment that has no id, author id or author
    fun isEmpty(): Boolean {
        return id == -1L && authorID == -1L && author.id == -1L
    }
    /**
     * Derived from the data-class hashCode over all constructor fields, so it changes if author,
     * level or lastId is reassigned.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = when (level) {
            1 -> ViewType.POST_COMMENT_1_LEVEL
            2 -> ViewType.POST_COMMENT_2_LEVEL
            else -> ViewType.POST_COMMENT_SHOW_PREV
        }
}
