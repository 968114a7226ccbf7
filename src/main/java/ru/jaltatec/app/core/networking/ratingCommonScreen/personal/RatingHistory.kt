/*
 * Serializable pair of a ranking position and its history entries; either may be null.
 */
package ru.jaltatec.app.core.networking.ratingCommonScreen.personal

import kotlinx.serialization.Serializable

@Serializable
data class RatingHistory(
    val rankingPosition: HistoryRankingPosition?,
    val historyItems: List<RatingHistoryItem>?
)
