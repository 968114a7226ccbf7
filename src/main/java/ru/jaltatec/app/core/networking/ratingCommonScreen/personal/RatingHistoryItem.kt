/*
 * Serializable dated ranking entry; the null defaults let JSON without these keys still decode,
 * and date can be reassigned afterwards.
 */
package ru.jaltatec.app.core.networking.ratingCommonScreen.personal

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.ratingGlobal.models.Ranking

@Serializable
data class RatingHistoryItem(
    var date: String? = null,
    val ranking: Ranking? = null,
)
