/*
 * Holds comment text, an optional parent comment id and event fields as a kotlinx.serialization
 * class.
 */
package ru.jaltatec.core.networking.requests

import kotlinx.serialization.Serializable

@Serializable
data class AddCommentRequest(
    val text: String,
    val parentCommentId: String? = "null",
    val eventSign: String,
    val eventUrl: String
)
