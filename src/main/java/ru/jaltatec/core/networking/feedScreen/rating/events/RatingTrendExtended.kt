/*
 * Serializable nullable Trend with a white title and description; the fields have no defaults, so
 * decoding requires every key, even if null.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.Trend

@Serializable
data class RatingTrendExtended(
    val value: Trend?,
    val whiteTitle: String?,
    val description: String?,
)
