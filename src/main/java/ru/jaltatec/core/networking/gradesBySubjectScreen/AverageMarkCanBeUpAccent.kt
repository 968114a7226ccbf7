/*
 * Serializable pair of an optional marks correction and an optional average trend, each null when
 * the field is missing.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class AverageMarkCanBeUpAccent(
    val marksCorrection: AverageMarkAccentMarksCorrection? = null,
    val averageTrend: AverageTrend? = null
)
