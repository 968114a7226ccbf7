/*
 * Serializable holder for a nullable RankingPlace list; the field has no default, so the input
 * must contain the key, though its value may be null.
 */
package ru.jaltatec.core.networking.ratingCommonScreen.personal

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace

@Serializable
data class RatingScreenRankingPlaces(
    val rankingPlaces: List<RankingPlace>?
)
