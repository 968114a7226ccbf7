/*
 * Deserializes a comment listing: event key, current user, hasPrevious flag, comments and
 * participants, each nullable.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.models.CommentUser
import ru.jaltatec.core.networking.models.PostComment

/**
 * Unlike PlotOptions, not java.io.Serializable.
 */
@Serializable
data class PostCommentsResponse(
    val eventKey: String?,
    val currentUser: CommentUser?,
    val hasPrevious: Boolean?,
    val comments: List<PostComment>?,
    val participants: List<CommentUser>?
)
