/*
 * Holds one rating snapshot, serializable by both kotlinx and Java; every field defaults to null,
 * so missing keys decode as null.
 */
package ru.jaltatec.high_five.renewal.rating.repository.data

import kotlinx.serialization.Serializable

@Serializable
data class Rating(
    val date: String? = null,
    val highFiveWidget: HighFiveWidget? = null,
    val rankingPlaces: List<RankingPlace>? = null
) : java.io.Serializable
