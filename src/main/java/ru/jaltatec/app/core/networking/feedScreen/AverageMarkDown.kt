/*
 * Feed assistant event with an optional mark-change string, null when omitted.
 */
package ru.jaltatec.app.core.networking.feedScreen

import kotlinx.serialization.Serializable

@Serializable
data class AverageMarkDown(
    val averageMarkChange: String? = null
) : FeedAssistantEvent()
