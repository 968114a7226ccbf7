/*
 * Pairs a group with its rating details and a criteria flag, each nullable.
 */
package ru.jaltatec.core.networking.ratingBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class GroupWeeklyRating(
    val group: Group? = null,
    val ratingDetails: GroupRatingDetails? = null,
    val isCriteria: Boolean? = null,
)
