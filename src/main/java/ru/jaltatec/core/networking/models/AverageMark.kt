/*
 * Holds nullable average-mark figures with their trends and a direction indicator, and turns each
 * mark into display text. When a mark is null, the text falls back to a given placeholder, "-" by
 * default.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.core.networking.globalModels.Trend

@SerialName("AverageMark")
@Serializable
data class AverageMark(
    var averageMark: Double? = null,
    var averageMarkTrend: Trend? = null,
    var averageMarkMood: String? = null,
    var averageMarkByImportantWork: Double? = null,
    var averageMarkByImportantWorkTrend: Trend? = null,
    var weightedAverageMark: Double? = null,
    var weightedAverageMarkTrend: Trend? = null,
    var indicator: Indicator? = null,
    override val metadata: MetaData?
) : RestrictableDataModel, java.io.Serializable {
    enum class Indicator{
        Up, Down, NotSet
    }

    fun hasWeightedMark() = weightedAverageMark!= null
    /**
     * The elvis picks the Double or the fallback before toString, so 4.5 gives "4.5" and null
     * gives "-".
     */
    fun getAvgMarkOrElse(value: String = "-"): String = (averageMark?: value).toString()
    fun getImpWorkAvgOrElse(value: String = "-"): String = averageMarkByImportantWork?.toString()?: value
    /**
     * Presence is tested through hasWeightedMark, so this text and that check agree on when a
     * weighted mark exists.
     */
    fun getWeightedAvgOrElse(value: String = "-"): String = if(hasWeightedMark()) weightedAverageMark.toString() else value
}
