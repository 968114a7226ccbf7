/*
 * Serializable holder for an optional label, which stays null when the input omits it.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class PeriodMarksMarkContainerAccentInfo(
    val label: String? = null
)
