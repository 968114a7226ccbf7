/*
 * Serializable feed item holding a nullable parallel rating trend and ranking, plus a hide flag
 * that defaults to false when it is absent.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events.common

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.globalModels.RatingTrend

@Serializable
data class FeedCommonParallelRatingEvent(
    val trend: RatingTrend?,
    val parallelRanking: FeedRanking?,
    val hideAllRating: Boolean = false
) : FeedItem() {
    /**
     * The id is the view type's ordinal, so it is the same for every instance.
     */
    override val itemId: Long get() = viewType.ordinal.toLong()
    override val viewType get() = ViewType.RATING_COMMON_BY_PARALLEL
}
