package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class PeriodMarksMark(
    val id: Long? = null,
    val value: String = "",
) {
    // Mark value without a trailing "-" or "+" modifier
    val unsignedValue: String?
        get() = value.removeSuffix("-").removeSuffix("+")
}
