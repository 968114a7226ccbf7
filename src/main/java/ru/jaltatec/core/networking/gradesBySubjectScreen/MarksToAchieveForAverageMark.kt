package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

/**
 * Alternatives ("or") of marks to get for the expected period mark.
 */
@Serializable
data class MarksToAchieveForAverageMark(
    val marks: List<AverageMarkAccentMarksToAchieve>? = null,
    val expectedPeriodMark: Int? = null,
)
