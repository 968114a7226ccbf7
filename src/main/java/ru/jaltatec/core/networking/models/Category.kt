package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable
import kotlin.comparisons.compareBy

@Serializable
data class Category(
    val mood: String? = null,
    val percent: Float? = null,
    val studentCount: Int? = null,
    val markNumber: Int? = null,
    val value: String? = null
) : java.io.Serializable {

    // Two categories are considered equal when all their fields match
    override fun equals(other: Any?): Boolean = other is Category && other.mood == mood &&
        other.percent == percent && other.studentCount == studentCount &&
        other.markNumber == markNumber && other.value == value

    /**
     * Сравнить "Оценки" по полям mood + value
     */
    companion object {
        // Sorts by mood ordinal first, then by value descending: "4+" keys to -4.5, ahead of "4"
        // (-4) and "4-" (-3.5).
        val moodAndValueComparator: Comparator<Category> = compareBy<Category>(
            {
                // A null or unknown mood counts as NotSet, so it sorts last.
                (Mark.Mood.values().firstOrNull { mood -> mood.name == it.mood } ?: Mark.Mood.NotSet).ordinal
            },
            {
                // "-" lowers and "+" raises the mark by half a point; higher marks sort first
                val modifier = when {
                    // Checked before "+", so a value holding both signs counts as minus.
                    it.value?.contains("-") == true -> -0.5f
                    it.value?.contains("+") == true -> 0.5f
                    else -> 0f
                }
                -(((it.value?.removeSuffix("+")?.removeSuffix("-")?.trim() ?: "0").toIntOrNull() ?: 0) + modifier)
            }
        )
    }
}
