package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

/**
 * A group of recent marks; a group with accentInfo is drawn framed with its label.
 */
@Serializable
data class PeriodMarksMarkContainer(
    val recentMarks: List<PeriodMarksRecentMark>? = null,
    val accentInfo: PeriodMarksMarkContainerAccentInfo? = null,
)
