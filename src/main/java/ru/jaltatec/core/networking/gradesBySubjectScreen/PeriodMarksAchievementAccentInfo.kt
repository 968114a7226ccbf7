/*
 * Carries a nullable title, image URL and label, each defaulting to null when absent.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class PeriodMarksAchievementAccentInfo(
    var title: String? = null,
    var imageUrl: String? = null,
    var label: String? = null
)
