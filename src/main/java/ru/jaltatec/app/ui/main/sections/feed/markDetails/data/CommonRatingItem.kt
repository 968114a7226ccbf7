package ru.jaltatec.app.ui.main.sections.feed.markDetails.data

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace

/**
 * The rating widget: the places around the pupil with the widget's titles.
 */
data class CommonRatingItem(
    val places: List<RankingPlace>,
    val widgetTitle: String?,
    val groupWidgetTitle: String?,
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.MARK_DETAILS_RATING
}
