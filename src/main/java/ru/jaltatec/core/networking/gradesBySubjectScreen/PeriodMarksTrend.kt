/*
 * Serializable pair of an optional Trend and place-change text, both null when absent.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.Trend

@Serializable
data class PeriodMarksTrend(
    val value: Trend? = null,
    val placeChange: String? = null,
)
