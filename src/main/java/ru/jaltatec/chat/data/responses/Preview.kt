/*
 * Serializable preview with url, height and width, each nullable and defaulting to null when
 * missing from input.
 */
package ru.jaltatec.chat.data.responses

import kotlinx.serialization.Serializable

@Serializable
data class Preview(
    val url: String? = null,
    val height: Int? = null,
    val width: Int? = null,
)
