/*
 * Keeps three kinds of average mark with trends and an indicator, and renders each as text,
 * falling back when null.
 */
package ru.jaltatec.app.core.networking.responses

data class AverageMark(
    var averageMark: Double? = null,
    var averageMarkTrend: String? = null,
    var averageMarkMood: String? = null,
    var averageMarkByImportantWork: Double? = null,
    var averageMarkByImportantWorkTrend: String? = null,
    var weightedAverageMark: Double? = null,
    var weightedAverageMarkTrend: String? = null,
    var indicator: Indicator? = null,
) {
    fun hasWeightedMark() = weightedAverageMark != null

    /**
     * Uses Double.toString, so 4.5 gives "4.5"; a null average gives the fallback, "-" by default.
     */
    fun getAvgMarkOrElse(value: String = "-") = averageMark?.toString() ?: value

    fun getImpWorkAvgOrElse(value: String = "-") =
        if (averageMarkByImportantWork != null) averageMarkByImportantWork.toString() else value

    /**
     * Relies on hasWeightedMark, so this null check matches that method.
     */
    fun getWeightedAvgOrElse(value: String = "-") =
        if (hasWeightedMark()) weightedAverageMark.toString() else value

    enum class Indicator {
        Up,
        Down,
        NotSet,
    }
}
