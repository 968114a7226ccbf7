/*
 * Carries one Likes.ReactionType vote, serialized through kotlinx.serialization as the userVote
 * field.
 */
package ru.jaltatec.core.networking.requests

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.models.Likes

@Serializable
data class LikesRequest(
    val userVote: Likes.ReactionType
)
