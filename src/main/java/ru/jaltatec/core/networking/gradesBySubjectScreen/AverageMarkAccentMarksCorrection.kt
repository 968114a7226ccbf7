/*
 * Serializable holder for mark targets: an optional plain-average target and an optional list of
 * weighted-average targets.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class AverageMarkAccentMarksCorrection(
    val marksToAchieveForAverageMark: MarksToAchieveForAverageMark? = null,
    val marksToAchieveForWeightedAverageMark: List<MarksToAchieveForWeightedAverageMark>? = null
)
