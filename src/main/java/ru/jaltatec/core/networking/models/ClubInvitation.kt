/*
 * Serializable invitation model tying an id to a club, an inviter and a post, all nullable; only
 * the post can be reassigned after creation.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.responses.Post

@Serializable
data class ClubInvitation(
    val invitationId: Long?,
    val publicClub: Club?,
    val inviter: Inviter?,
    var post: Post?,
)
