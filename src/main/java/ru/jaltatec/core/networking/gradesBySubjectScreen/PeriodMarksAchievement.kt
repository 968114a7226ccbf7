/*
 * Mutable achievement record for period marks. Every property is a nullable var with a null
 * default, so absent keys decode as null.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

/**
 * This is a plain class, not a data class, so equality is by reference.
 */
@Serializable
class PeriodMarksAchievement(
    var id: Long? = null,
    var text: String? = null,
    var imageUrl: String? = null,
    var accentInfo: PeriodMarksAchievementAccentInfo? = null,
    var animated: Boolean? = null,
    var animation: String? = null,
    var rarity: PeriodMarksAchievementRarity? = null,
)
