/*
 * Serializable feed item holding the overall rating (trend, group and parallel rankings, list of
 * places), rendered as the common-rating view type.
 */
package ru.jaltatec.app.core.networking.feedScreen.rating.events

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.RatingTrend
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

/**
 * Модель общего рейтинга
 */
@Serializable
data class FeedCommonRatingEvent(
  val trend: RatingTrend?,
  val groupRanking: FeedRanking?,
  val parallelRanking: FeedRanking?,
  val rankingPlaces: List<FeedRankingPlace>?,
) : FeedItem() {
  override val viewType: ViewType
    get() = ViewType.RATING_COMMON

  /**
   * The id is the view type's ordinal, so every instance has the same id; if RATING_COMMON had
   * ordinal 3, the id would be 3.
   */
  override val itemId: Long
    get() = viewType.ordinal.toLong()
}
