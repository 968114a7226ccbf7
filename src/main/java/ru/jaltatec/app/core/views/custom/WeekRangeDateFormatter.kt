/*
 * Formats a timestamp with a date pattern; WeekRangeView passes the day and month patterns.
 */
package ru.jaltatec.app.core.views.custom

interface WeekRangeDateFormatter {
    companion object {
        const val DATE_FORMAT = "d"
        const val MONTH_FORMAT = "MMM"
        const val YEAR_FORMAT = "YYYY"
    }

    fun getFormattedDate(timestamp: Long, format: String): String
}
