package ru.jaltatec.core.networking.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list is read from the "notifications" key, and a missing unreadCount fails decoding.
 */
@Serializable
data class PostsResponse(val unreadCount: Int, @SerialName("notifications") val postList: List<Post>)
