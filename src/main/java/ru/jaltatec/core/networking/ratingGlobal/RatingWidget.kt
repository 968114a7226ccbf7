package ru.jaltatec.core.networking.ratingGlobal

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace

/**
 * The rating block of a screen: places with the titles of the personal and the group widget.
 */
@Serializable
data class RatingWidget(
    val rankingPlaces: List<RankingPlace>? = null,
    val widgetTitle: String? = null,
    val groupWidgetTitle: String? = null,
) : java.io.Serializable
