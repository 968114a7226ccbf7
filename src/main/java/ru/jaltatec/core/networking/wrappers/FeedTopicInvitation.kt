/*
 * Wraps a TopicInvitation as a FeedElement whose serialized type tag is "CommunityAutoSubscribe".
 * Because it is a plain class, it compares by identity.
 */
package ru.jaltatec.core.networking.wrappers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.jaltatec.core.networking.feedScreen.FeedElement
import ru.jaltatec.core.networking.models.TopicInvitation

@Serializable
@SerialName("CommunityAutoSubscribe")
class FeedTopicInvitation(
    val content: TopicInvitation
) : FeedElement
