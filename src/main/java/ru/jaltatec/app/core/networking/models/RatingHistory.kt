/*
 * Pairs a ranking position with its list of dated history items.
 */
package ru.jaltatec.app.core.networking.models

data class RatingHistory(val rankingPosition: RankingPosition?, val historyItems: List<RatingHistoryItem>?)
