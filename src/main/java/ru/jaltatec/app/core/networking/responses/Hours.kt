/*
 * Start and end times are kept as separate hour and minute strings and joined into start, end and
 * range text; isEmpty reports whether any part is missing.
 */
package ru.jaltatec.app.core.networking.responses

data class Hours(
    val endHour: String? = null,
    val endMinute: String? = null,
    val startHour: String? = null,
    val startMinute: String? = null
) {
    fun isEmpty(): Boolean {
        return startHour == null || startMinute == null || endHour == null || endMinute == null
    }

    fun getRangeString(): String {
        return getStartTimeString() + "-" + getEndTimeString()
    }

    /**
     * A null part is concatenated as the text null, so check isEmpty first.
     */
    fun getStartTimeString(): String {
        return startHour + ":" + startMinute
    }

    fun getEndTimeString(): String {
        return endHour + ":" + endMinute
    }
}
