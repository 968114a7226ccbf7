/*
 * Serializable feed group: a nullable name, rating color and context-group flag.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ratingGlobal.models.RatingColor

@Serializable
data class FeedGroup(
    val name: String?,
    val color: RatingColor?,
    val isContextGroup: Boolean?,
)
