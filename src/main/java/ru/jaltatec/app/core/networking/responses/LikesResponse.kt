/*
 * Carries reaction data: vote icons, the user's own vote, and the count without it.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.Likes

data class LikesResponse(
        val iconsVotes: List<Likes.ReactionType>?,
        val userVote: Likes.ReactionType?,
        val countWithoutUser: Int?
) : BaseResponse()
