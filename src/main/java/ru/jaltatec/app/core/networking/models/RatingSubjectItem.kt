/*
 * Per-subject average mark, place and trend; all four fields default to null.
 */
package ru.jaltatec.app.core.networking.models

import ru.jaltatec.app.core.networking.responses.RankingPlace

data class RatingSubjectItem(
    val averageMark: String? = null,
    val place: Int? = null,
    val trend: RankingPlace.Trend? = null,
    var subject: Subject? = null
)
