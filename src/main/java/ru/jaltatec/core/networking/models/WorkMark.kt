package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class WorkMark(

    val workId: Long?,
    val marks: List<Mark>?

) {

    /**
     * Null values are skipped; marks 5 and 4 give "5/4".
     */
    val markValue: String
        get() = marks?.mapNotNull { it.value }?.joinToString("/") ?: ""

    // Falls back to the first mark when a value can't be parsed as a number
    val worstMark: Mark?
        get() = try {
            // Marks without an unsigned value rank last, so they win only when none has one.
            marks?.minByOrNull { (it.unsignedValue ?: Int.MAX_VALUE.toString()).toInt() }
        } catch (e: Exception) {
            marks?.getOrNull(0)
        }
}
