/*
 * Carries a mood string and a numeric value; only value may be omitted from input.
 */
package ru.jaltatec.app.core.networking.feedScreen

import kotlinx.serialization.Serializable

@Serializable
data class FeedAssistantEventMark(
    val mood: String?,
    val value: Int? = null
)
