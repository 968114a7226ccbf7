/*
 * Feed item carrying a rating trend, group and parallel rankings, and ranking places, all nullable
 * and deserializable.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events.common

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.globalModels.RatingTrend

@Serializable
data class FeedCommonRatingEvent(
    val trend: RatingTrend?,
    val groupRanking: FeedRanking?,
    val parallelRanking: FeedRanking?,
    val rankingPlaces: List<FeedRankingPlace>?
) : FeedItem() {
    /**
     * Uses the ordinal of the fixed view type, so every instance of this event reports the same
     * id.
     */
    override val itemId: Long
        get() = viewType.ordinal.toLong()

    override val viewType: ViewType
        get() = ViewType.RATING_COMMON_BY_GROUP
}
