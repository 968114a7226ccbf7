/*
 * Serializable feed item holding a nullable group rating trend, ranking and ranking places, and
 * always reporting the hidden common-group view type.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events.common

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.globalModels.RatingTrend

@Serializable
data class FeedCommonGroupRatingEventHidden(
    val trend: RatingTrend?,
    val groupRanking: FeedRanking?,
    val rankingPlaces: List<FeedRankingPlace>?
) : FeedItem() {
    /**
     * The id comes from the view type's ordinal, so every instance shares one id.
     */
    override val itemId: Long get() = viewType.ordinal.toLong()
    override val viewType get() = ViewType.RATING_COMMON_GROUP_HIDDEN
}
