/*
 * Serializable final-grade record for one subject, shown in the feed as a final-grades item, whose
 * getters pick the exam, year and result entries out of periodFinalMarks.
 */
package ru.jaltatec.app.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.models.Subject
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
data class FinalMark(
    var subject: Subject? = null,
    var knowledgeArea: String? = "",
    var periodMarks: List<PeriodMark>? = null,
    var periodFinalMarks: List<PeriodFinalMark>? = null,
) : FeedItem() {
    override val viewType: ViewType = ViewType.FINAL_GRADES

    // Fixed when the object is created; later changes to the fields do not update it
    override val itemId: Long = hashCode().toLong()

    /**
     * Returns the first entry whose workType equals the name "Exam" and whose marks are not empty;
     * null if the list is null or nothing matches.
     */
    val examMark: PeriodFinalMark?
        get() = periodFinalMarks?.find { it.workType.equals(MarkType.Exam.toString()) && !it.marks.isNullOrEmpty() }

    val yearMark: PeriodFinalMark?
        get() = periodFinalMarks?.find { it.workType.equals(MarkType.PeriodMark.toString()) && !it.marks.isNullOrEmpty() }

    val resultMark: PeriodFinalMark?
        get() = periodFinalMarks?.find { it.workType.equals(MarkType.PeriodFinalMark.toString()) && !it.marks.isNullOrEmpty() }

    /**
     * Constant names are compared with workType as strings, so renaming one changes what the
     * getters find.
     */
    enum class MarkType {
        PeriodMark,
        Exam,
        PeriodFinalMark
    }
}
