/*
 * Ranking entry, immutable except for its description, pairing a place number and trend with
 * display texts and a background image URL.
 */
package ru.jaltatec.app.core.networking.models

import ru.jaltatec.app.core.networking.responses.RankingPlace

data class RankingPosition(
    val place: Int? = null,
    val backgroundImageUrl: String? = null,
    val placeTrend: RankingPlace.Trend? = null,
    var description: String? = null,
    val trendDescription: String? = null
)
