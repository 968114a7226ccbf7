/*
 * Serializable lesson mark with helpers that join mark values or pick the lowest-valued mark.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class LessonMark(
    val isImportant: Boolean,
    val markType: String,
    val markTypeText: String,
    val marks: List<Mark>?
) {
    fun getMarkValue(): String {
        return this.marks?.mapNotNull { it.value }?.joinToString(separator = "/") ?: ""
    }
    fun getWorstMark(): Mark? {
        return try {
            // A null unsignedValue counts as Int.MAX_VALUE, so it loses to any number; ties keep
            // the earlier mark.
            this.marks?.reduceOrNull { a, b ->
                if(a.unsignedValue?.toInt() ?: Int.MAX_VALUE > b .unsignedValue?.toInt() ?: Int.MAX_VALUE)
                    b else a
            }
        } catch (e: Exception) {
            marks?.getOrNull(0)
        }
    }
}
