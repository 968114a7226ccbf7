/*
 * Serializable pair of a nullable trend and a nullable text value for an average-mark change, both
 * required as keys when decoding.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events.topRatingEvent

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.Trend

@Serializable
data class FeedRatingAverageMarkChange(
    val trend: Trend?,
    val value: String?
)
