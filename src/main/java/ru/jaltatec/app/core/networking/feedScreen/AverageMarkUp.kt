/*
 * A serializable feed assistant event carrying the average mark change as optional text, null by
 * default.
 */
package ru.jaltatec.app.core.networking.feedScreen

import kotlinx.serialization.Serializable

@Serializable
data class AverageMarkUp(val averageMarkChange: String? = null) : FeedAssistantEvent()
