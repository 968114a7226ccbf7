/*
 * Serializable holder for a group's rating details; each part defaults to null, so fields missing
 * from the input decode as null.
 */
package ru.jaltatec.core.networking.ratingBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class GroupRatingDetails(
    val topRankingPlace: TopRankingPlaces? = null,
    val topRankingDynamic: TopRankingDynamic? = null,
    val personalAverageMarkChange: PersonalAverageMarkChange? = null,
    val reward: Reward? = null,
)
