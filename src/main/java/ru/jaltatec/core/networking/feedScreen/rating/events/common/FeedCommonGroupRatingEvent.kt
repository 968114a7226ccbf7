/*
 * Serializable feed item holding a group rating's trend, ranking and ranking places, defaulting to
 * the common-group rating view type.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events.common

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.globalModels.RatingTrend

@Serializable
data class FeedCommonGroupRatingEvent(
    val trend: RatingTrend?,
    val groupRanking: FeedRanking?,
    val rankingPlaces: List<FeedRankingPlace>?,
    override val viewType: FeedItem.ViewType = FeedItem.ViewType.RATING_COMMON_GROUP
) : FeedItem() {

    /**
     * Id derives from the view type's ordinal, so all instances with the same view type share one
     * id.
     */
    override val itemId: Long get() = viewType.ordinal.toLong()
}
