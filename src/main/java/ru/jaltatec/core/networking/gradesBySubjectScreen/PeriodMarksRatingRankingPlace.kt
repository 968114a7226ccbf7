/*
 * Serializable ranking entry with optional scale, image and context person, plus a mutable color
 * left null until assigned.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ContextPerson

@Serializable
data class PeriodMarksRatingRankingPlace(
    val scalePercent: Int? = null,
    val imageUrl: String? = null,
    val contextPerson: ContextPerson? = null,
) {
    var color: RankingColor? = null

    /**
     * Recomputed on each read: true only when contextPerson is non-null.
     */
    val isContextUser: Boolean get() = contextPerson != null

    enum class RankingColor {
        Purple,
        Yellow,
        Grey,
    }
}
