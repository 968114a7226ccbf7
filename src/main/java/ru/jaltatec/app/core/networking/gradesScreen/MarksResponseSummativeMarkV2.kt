/*
 * Holds a summative mark, its trend and a rating mark as nullable values, and formats both marks
 * for display.
 */
package ru.jaltatec.app.core.networking.gradesScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.core.networking.globalModels.Trend

@Serializable
data class MarksResponseSummativeMarkV2(
    val recommendedMark: Float?,
    val recommendedMarkTrend: Trend?,
    val ratingRecommendedMark: Float?,
    override val metadata: MetaData? = null
) : java.io.Serializable, RestrictableDataModel {
    fun getRecommendedMarkString(): String {
        // A null mark gives "-"; otherwise Float.toString is used, so 4f shows as "4.0".
        return recommendedMark?.toString() ?: "-"
    }

    fun getRatingRecommendedMarkString(): String {
        return ratingRecommendedMark?.toString() ?: "-"
    }

    fun isNotEmpty(): Boolean {
        // True only when both marks are present; the trend and metadata are not checked.
        return this.recommendedMark != null && this.ratingRecommendedMark != null
    }
}
