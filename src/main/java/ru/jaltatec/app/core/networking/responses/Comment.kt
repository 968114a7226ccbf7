/*
 * Models one comment whose comments list can hold child comments, forming a tree; defaults of -1,
 * an empty text and emptyList mark unset values.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.core.networking.models.CommentUser

/**
 * Only author, level and lastID are var, so only they can change after construction.
 */
data class Comment(
    val id: Long = -1L,
    val parentCommentId: Long = -1L,
    val authorID: Long = -1L,
    var author: CommentUser = CommentUser(-1L),
    val replyUserID: Long = -1L,
    val createdDateTime: Long = -1L,
    var level: Int = -1,
    val text: String = "",
    val hasPrevious: Boolean = true,
    val isDeleted: Boolean = false,
    val comments: List<Comment>? = emptyList(),
    var lastID: Long = -1L,
) {

    // True for a placeholder comment built from the default values
    val isEmpty: Boolean
        get() = this.id == -1L && this.authorID == -1L && author.id == -1L
}
