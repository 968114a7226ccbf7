/*
 * Serializable data for a period's average-mark accent: an optional label, mood and two accent
 * objects, each defaulting to null so that missing keys still decode.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class PeriodMarksAverageMarkAccentInfo(
    val label: String? = null,
    val mood: String? = null,
    val fewMarksAccent: FewMarksAccent? = null,
    val averageMarkCanBeUpAccent: AverageMarkCanBeUpAccent? = null,
)
