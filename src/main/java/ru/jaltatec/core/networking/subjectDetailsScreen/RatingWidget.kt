package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable

/**
 * The rating block of the subject details screen: places with the titles of the personal and the
 * group widget.
 */
@Serializable
data class RatingWidget(
    val rankingPlaces: List<RankingPlace>? = null,
    val widgetTitle: String? = null,
    val groupWidgetTitle: String? = null,
) : java.io.Serializable
