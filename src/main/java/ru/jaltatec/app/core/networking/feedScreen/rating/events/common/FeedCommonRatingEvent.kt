/*
 * Serializable feed item that bundles an optional trend, group and parallel rankings, and a list
 * of ranking places, shown under the RATING_COMMON view type.
 */
package ru.jaltatec.app.core.networking.feedScreen.rating.events.common

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.RatingTrend
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
data class FeedCommonRatingEvent(
    val trend: RatingTrend?,
    val groupRanking: FeedRanking?,
    val parallelRanking: FeedRanking?,
    val rankingPlaces:List<FeedRankingPlace>?

) : FeedItem() {
    /**
     * The id is the view type's ordinal, so it is the same for all instances.
     */
    override val itemId: Long get() = viewType.ordinal.toLong()
    override val viewType: ViewType get() = ViewType.RATING_COMMON
}
