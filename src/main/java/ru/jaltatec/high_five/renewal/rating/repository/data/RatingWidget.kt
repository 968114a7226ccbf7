/*
 * Groups a title with today's, yesterday's and earlier Rating snapshots for kotlinx decoding; any
 * absent key stays null.
 */
package ru.jaltatec.high_five.renewal.rating.repository.data

import kotlinx.serialization.Serializable

@Serializable
data class RatingWidget(
    val title: String? = null,
    val todayRating: Rating? = null,
    val yesterdayRating: Rating? = null,
    val previousRating: List<Rating>? = null
)
