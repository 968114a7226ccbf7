/*
 * Serializable list of GroupWeeklyRating entries with an optional date, which becomes null when
 * absent from the input.
 */
package ru.jaltatec.core.networking.ratingBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class WeeklyRatingItem(
    val date: String? = null,
    val weeklyRatingItems: List<GroupWeeklyRating>
)
