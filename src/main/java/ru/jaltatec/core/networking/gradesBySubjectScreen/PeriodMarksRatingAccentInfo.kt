/*
 * Serializable accent details for a rating, holding a title, a label and a trend, each optional.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class PeriodMarksRatingAccentInfo(
    val title: String? = null,
    val label: String? = null,
    val trend: PeriodMarksTrend? = null,
)
