/*
 * Serializable feed item holding an optional rating trend and parallel ranking, shown under the
 * RATING_COMMON_PARALLEL view type.
 */
package ru.jaltatec.app.core.networking.feedScreen.rating.events.common

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.RatingTrend
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
data class FeedCommonParallelRatingEvent(
    val trend: RatingTrend?,
    val parallelRanking: FeedRanking?,
) : FeedItem() {
    /**
     * Every instance gets the same id, the ordinal of its fixed view type, so two instances never
     * differ by id.
     */
    override val itemId: Long get() = viewType.ordinal.toLong()
    override val viewType: ViewType get() = ViewType.RATING_COMMON_PARALLEL
}
