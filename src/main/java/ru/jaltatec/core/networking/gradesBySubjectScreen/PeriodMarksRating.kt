/*
 * Serializable rating for a marks period, bundling a place, a text and accent info.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode as null.
 */
@Serializable
data class PeriodMarksRating(
    val place: PeriodMarksRatingPlace? = null,
    val text: String? = null,
    val accentInfo: PeriodMarksRatingAccentInfo? = null,
)
