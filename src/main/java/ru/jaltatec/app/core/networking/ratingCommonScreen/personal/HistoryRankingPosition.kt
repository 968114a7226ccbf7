/*
 * Serializable model pairing a ranking with an optional background image and description.
 */
package ru.jaltatec.app.core.networking.ratingCommonScreen.personal

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.ratingGlobal.models.Ranking

/**
 * All fields default to null, so any key may be missing from input; description stays mutable
 * after decoding.
 */
@Serializable
data class HistoryRankingPosition(
    val ranking: Ranking? = null,
    val backgroundImageUrl: String? = null,
    var description: String? = null,
)
