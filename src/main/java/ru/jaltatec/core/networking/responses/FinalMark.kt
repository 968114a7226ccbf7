/*
 * Decodes one subject's final-mark data with kotlinx.serialization and picks each kind of final
 * mark out of periodFinalMarks. Every getter scans the list in order and returns the first entry
 * whose workType equals an enum constant's name and whose marks are non-empty, or null if the list
 * is null or nothing matches.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.models.Subject

@Serializable
data class FinalMark(
    var subject: Subject? = null,
    var knowledgeArea: String? = "",
    var periodMarks: List<PeriodMark>? = null,
    var periodFinalMarks: List<PeriodFinalMark>? = null
) {
    val examMark: PeriodFinalMark?
        get() {
            periodFinalMarks?.forEach {
                // An exam entry with null or empty marks is skipped, so the getter yields null
                // rather than an ungraded entry.
                if (it.workType == MarkType.Exam.name && !it.marks.isNullOrEmpty()) return it
            }
            return null
        }

    val yearMark: PeriodFinalMark?
        get() {
            periodFinalMarks?.forEach {
                if (it.workType == MarkType.PeriodMark.name && !it.marks.isNullOrEmpty()) return it
            }
            return null
        }

    val resultMark: PeriodFinalMark?
        get() {
            periodFinalMarks?.forEach {
                if (it.workType == MarkType.PeriodFinalMark.name && !it.marks.isNullOrEmpty()) return it
            }
            return null
        }

    val allRussianTestMark: PeriodFinalMark?
        get() {
            periodFinalMarks?.forEach {
                if (it.workType == MarkType.AllRussianTestWork.name && !it.marks.isNullOrEmpty()) return it
            }
            return null
        }

    /**
     * workType is compared with these names as strings, so renaming a constant stops its getter
     * from matching.
     */
    enum class MarkType {
        PeriodMark,
        Exam,
        PeriodFinalMark,
        AllRussianTestWork
    }
}
