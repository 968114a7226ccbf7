/*
 * Serializable reply with a possibly null post comment and its participants.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.models.CommentUser
import ru.jaltatec.core.networking.models.PostComment

/**
 * Participants has no default, so its key must be present when decoding.
 */
@Serializable
data class SendMessageResponse(
    val participants: List<CommentUser>,
    val comment: PostComment?
)
