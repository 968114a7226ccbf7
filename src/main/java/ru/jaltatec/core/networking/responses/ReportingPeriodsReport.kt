/*
 * Holds one reporting period's fields and weekly averages, serializable through both
 * kotlinx.serialization and Java serialization, and builds a display name from the period number
 * and a localized type label.
 */
package ru.jaltatec.core.networking.responses

import android.content.Context
import java.util.Locale
import kotlinx.serialization.Serializable
import ru.jaltatec.core.R

@Serializable
data class ReportingPeriodsReport(
    var periodId: Long? = null,
    var periodNumber: Long? = null,
    var periodType: String? = null,
    var isCurrent: Boolean? = null,
    var weekAverages: MutableList<WeekAverage>? = null
) : java.io.Serializable {

    private fun getLocalizedPeriodType(context: Context): String {
        // Null or unrecognized period types fall back to the quarter label.
        val resId = when (periodType) {
            "Module" -> R.string.reporting_period_label_module
            "Quarter" -> R.string.reporting_period_label_quarter
            "HalfYear" -> R.string.reporting_period_label_halfyear
            "Semester" -> R.string.reporting_period_label_semester
            "Trimester" -> R.string.reporting_period_label_trimster
            else -> R.string.reporting_period_label_quarter
        }
        // Lowercasing follows the device's default locale.
        return context.getString(resId).lowercase(Locale.getDefault())
    }

    /**
     * The number is shown one-based: periodNumber 2 gives "3 " plus the label, and null counts as
     * 0, giving "1 ".
     */
    fun getLocalizedPeriodName(context: Context): String =
        "${((periodNumber ?: 0L) + 1)} ${getLocalizedPeriodType(context)}"

    @Serializable
    data class WeekAverage(
        var number: Int? = null,
        var value: Float? = null,
        var isCurrentWeek: Boolean? = false
    ) : java.io.Serializable
}
