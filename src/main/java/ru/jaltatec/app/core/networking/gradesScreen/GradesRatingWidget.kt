/*
 * Carries serializable rating data for the grades screen and appears as a feed item whose id and
 * view type are fixed.
 */
package ru.jaltatec.app.core.networking.gradesScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.RatingTrend
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
data class GradesRatingWidget(
    val trend: RatingTrend? = null,
    val groupRanking: GradesRanking? = null,
    val parallelRanking: GradesRanking? = null,
    val rankingPlaces: List<GradesRatingRankingPlace>? = null,
): FeedItem() {
    /**
     * Built from the enum ordinal, so every instance shares one id.
     */
    override val itemId: Long
        get() = viewType.ordinal.toLong()
    
    override val viewType: ViewType
        get() = ViewType.RATING_WIDGET_GRADES
}
