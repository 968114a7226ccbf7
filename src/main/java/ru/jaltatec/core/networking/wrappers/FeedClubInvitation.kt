/*
 * Wraps a ClubInvitation so it can appear in a feed as a FeedElement.
 */
package ru.jaltatec.core.networking.wrappers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.feedScreen.FeedElement
import ru.jaltatec.core.networking.models.ClubInvitation

/**
 * Serializes under this name rather than the class name.
 */
@SerialName("PublicClubInvitation")
@Serializable
class FeedClubInvitation(
    val content: ClubInvitation
) : FeedElement
