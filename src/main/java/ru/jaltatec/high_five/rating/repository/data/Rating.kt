/*
 * Holds an optional title, ranking places and survey link, serializable by both
 * kotlinx.serialization and java.io.
 */
package ru.jaltatec.high_five.rating.repository.data

import kotlinx.serialization.Serializable
import ru.jaltatec.high_five.renewal.rating.repository.data.RankingPlace

@Serializable
data class Rating(
    val title: String? = null,
    val rankingPlaces: List<RankingPlace>? = null,
    val surveyLink: String? = null
) : java.io.Serializable
