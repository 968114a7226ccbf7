/*
 * Holds one group's place in a rating; every constructor field is nullable and defaults to null,
 * so keys absent from serialized input decode as null.
 */
package ru.jaltatec.core.networking.ratingCommonScreen.group

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ratingGlobal.models.Ranking
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlaceHolding
import ru.jaltatec.core.networking.ratingGlobal.models.RatingColor

@Serializable
data class RatingGroupPlace(
    val groupName: String? = null,
    val color: RatingColor? = null,
    val isContextUserGroup: Boolean? = null,
    val ranking: Ranking? = null,
    val rankingPlaceHolding: RankingPlaceHolding? = null,
    val rankingPlaceChange: RankingPlaceChange? = null
) {
    /**
     * Derived from groupName's String hash widened to Long, so a null name yields 0 and two
     * different names can share an id.
     */
    val itemId: Long
        get() = groupName?.hashCode()?.toLong() ?: 0L
}
