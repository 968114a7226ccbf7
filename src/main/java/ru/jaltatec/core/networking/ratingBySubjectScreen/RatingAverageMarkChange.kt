/*
 * Describes an average-mark change as a trend and a value kept as text, either of which may be
 * absent.
 */
package ru.jaltatec.core.networking.ratingBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.Trend

@Serializable
data class RatingAverageMarkChange(
    val trend: Trend? = null,
    val value: String? = null
)
