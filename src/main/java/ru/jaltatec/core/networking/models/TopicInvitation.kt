/*
 * Serializable invitation pairing a nullable description with a nullable list of TopicFeed
 * entries.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class TopicInvitation(
    val description: String?,
    val topics: List<TopicFeed>?
)
