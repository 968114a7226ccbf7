/*
 * Both fields decode as null when their JSON keys are absent.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class PeriodMarksAchievementRarity(
    val matrix: List<Int>? = null,
    val typed: Map<String, Boolean>? = null,
)
