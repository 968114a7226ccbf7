/*
 * Records a post's id, read event key and notification type.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable

@Serializable
data class PostIndicator(val id: Long, val eventKey: String, val type: Post.NotificationType) :
    java.io.Serializable {
    /**
     * Throws NullPointerException when the post's id or read key is null.
     */
    constructor(post: Post) : this(post.id!!, post.eventKeyForRead!!, post.type)
}
