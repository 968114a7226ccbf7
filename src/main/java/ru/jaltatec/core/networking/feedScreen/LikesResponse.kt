/*
 * Carries a reaction summary as a BaseResponse: a list of reaction types, the user's own reaction
 * and a count.
 */
package ru.jaltatec.core.networking.feedScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.models.Likes

/**
 * Every field is nullable, so an explicit null in the payload still decodes.
 */
@Serializable
data class LikesResponse(
    val iconsVotes: List<Likes.ReactionType>?,
    val userVote: Likes.ReactionType?,
    val countWithoutUser: Int?
) : BaseResponse()
