/*
 * Serializable model pairing an optional display value with a rating trend; value defaults to null
 * when its key is absent.
 */
package ru.jaltatec.app.core.networking.feedScreen.rating.events.topRatingEvent

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.RatingTrend

@Serializable
data class FeedTopRatingTittle(
    val value: String? = null,
    val trend: RatingTrend?
)
