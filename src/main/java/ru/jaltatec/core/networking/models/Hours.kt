/*
 * Serializable time range kept as hour and minute strings, with getters that format it.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class Hours(
    val endHour: String? = null,
    val endMinute: String? = null,
    val startHour: String? = null,
    val startMinute: String? = null
) {
    val rangeString: String
        get() {
            return startTimeString + "-" + endTimeString
        }

    val startTimeString: String
        get() {
            // No zero-padding is added, and a null part prints as null.
            return "$startHour:$startMinute"
        }

    val endTimeString: String
        get() {
            return "$endHour:$endMinute"
        }

    fun isEmpty(): Boolean {
        // True if any one of the four parts is missing, not only when all are.
        return startHour == null || startMinute == null || endHour == null || endMinute == null
    }
}
