/*
 * Holds one summative mark: an optional float score, its trend and metadata, with helpers for
 * display text and emptiness.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.core.networking.globalModels.Trend

@Serializable
data class MarksResponseSummativeMarkV2(
    val score: Float?,
    val scoreTrend: Trend?,
    override val metadata: MetaData? = null
) : java.io.Serializable, RestrictableDataModel {
    /**
     * toInt truncates toward zero, so 4.7 displays as "4"; a null score displays "-".
     */
    val scoreString: String
        get() = score?.toInt()?.toString() ?: "-"

    /**
     * Ignores scoreTrend and metadata.
     */
    fun isNotEmpty() = score != null
}
