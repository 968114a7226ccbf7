/*
 * Serializable file id and status with nested Content; every field is optional and defaults to
 * null.
 */
package ru.jaltatec.chat.data.responses

import kotlinx.serialization.Serializable

@Serializable
data class ContentImage(
    val fileId: String? = null,
    val status: String? = null,
    val content: Content? = null,
)
