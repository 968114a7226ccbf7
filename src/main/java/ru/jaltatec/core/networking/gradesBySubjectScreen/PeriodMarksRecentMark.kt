package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class PeriodMarksRecentMark(
    val marks: List<PeriodMarksMark>? = null,
    val isNew: Boolean? = null,
    val mood: String?,
    override val metadata: MetaData?
) : RestrictableDataModel {
    /**
     * A null isNew counts as not new.
     */
    fun isNewFlagSet(): Boolean = isNew == true

    /**
     * Joins every mark's value with "/", so marks "5" and "4" give "5/4"; null when marks is null.
     */
    val value
        get() = marks?.joinToString("/") { it.value }

    val firstMark
        get() = marks?.firstOrNull()

    // Lowest numeric mark; marks without a value count as Int.MAX_VALUE, a parse failure falls back to the first mark
    val worstMark
        get() = try {
            marks?.minByOrNull { it.unsignedValue?.toInt() ?: Int.MAX_VALUE }
        } catch (_: Exception) {
            marks?.getOrNull(0)
        }

    enum class Mood {
        Good,
        Average,
        Bad,
        NotSet
    }
}
