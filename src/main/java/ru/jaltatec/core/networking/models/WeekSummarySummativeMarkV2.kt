/*
 * Holds a week's summative score with optional trend and metadata, serializable through both
 * kotlinx and Java, and renders it as whole-number text.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class WeekSummarySummativeMarkV2(

    val score: Float?,
    val scoreTrend: String?=null,
    override val metadata: MetaData? = null

) : java.io.Serializable, RestrictableDataModel {

    /**
     * Truncates toward zero, so 4.7 gives "4"; a null score gives "-".
     */
    val scoreString: String
        get() = score?.toInt()?.toString() ?: "-"

    fun isNotEmpty(): Boolean =
        score != null
}
