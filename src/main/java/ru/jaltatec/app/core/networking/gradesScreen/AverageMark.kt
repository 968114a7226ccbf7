/*
 * Holds a serializable grade-average record: plain, important-work and weighted averages with
 * their trends, a mood string, an indicator and metadata. The getters turn each average into
 * display text, falling back to a placeholder when it is absent.
 */
package ru.jaltatec.app.core.networking.gradesScreen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.core.networking.globalModels.Trend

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
    /**
     * Returns the fallback string when averageMark is null, otherwise its text, e.g. 4.5 becomes
     * "4.5" and null becomes "-".
     */
    fun getAvgMarkOrElse(value: String = "-") = averageMark.let {
        it ?: value
    }.toString()

    fun getImpWorkAvgOrElse(value: String = "-") =
        averageMarkByImportantWork?.toString() ?: value

    /**
     * The null check lives in hasWeightedMark, so changing that test changes when the fallback
     * appears.
     */
    fun getWeightedAvgOrElse(value: String = "-") =
        if (hasWeightedMark()) weightedAverageMark.toString() else value


    fun hasWeightedMark() = weightedAverageMark != null

    enum class Indicator {
        Up, Down, NotSet
    }
}
