package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

/**
 * Unlike Period, not a data class, so instances compare by identity.
 */
@Serializable
class PeriodMarksAchievement(
    var text: String? = null,
    var imageUrl: String? = null,
    var accentInfo: PeriodMarksAchievementAccentInfo? = null,
)
