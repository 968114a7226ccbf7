/*
 * Feed assistant event with optional from and to marks; each is null when missing from the input.
 */
package ru.jaltatec.app.core.networking.feedScreen

import kotlinx.serialization.Serializable

@Serializable
data class AverageMarkCanBeUp(
    val markFrom: FeedAssistantEventMark? = null,
    val markTo: FeedAssistantEventMark? = null
) : FeedAssistantEvent()
