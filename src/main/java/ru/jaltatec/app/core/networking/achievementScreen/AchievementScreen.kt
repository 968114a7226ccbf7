/*
 * Serializable screen model for an achievement: an optional title and sharing text, plus a Type
 * naming the achievement kind.
 */
package ru.jaltatec.app.core.networking.achievementScreen

import java.io.Serializable

data class AchievementScreen(
    val title : String? = null,
    val sharingText : String? = null,
    val type: Type? = null
) : Serializable {
    enum class Type{ TOP3SUBJECT, MAX_RATING_GROWTH, THREE_TOP_GRADES_IN_A_ROW, SEVEN_TOP_GRADES_IN_A_ROW,TOP10SUBJECT_RANKING_IN_PARALLEL, HIGH_GRADES_ONLY }
}
