/*
 * Holds one subject's grade data as a serializable feed item and picks an empty or filled view
 * from its recent and final marks.
 */
package ru.jaltatec.app.core.networking.gradesScreen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.models.Subject
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
@SerialName("SubjectMarks")
data class SubjectMarks(
    val subject: Subject? = null,
    val averageMarks: AverageMark? = null,
    val summativeMarks: SummativeMark? = null,
    var summativeMarksV2: MarksResponseSummativeMarkV2? = null,
    var recentMarks: List<RecentMark>? = null,
    val finalMark: SubjectFinalMark? = null,
    val rankingPlace: GradesRankingPlace? = null,
    val marksCorrection: MarksCorrection? = null
) : FeedItem() {

    fun hasFinalMark() = finalMark != null

    fun hasMarksCorrection() = marksCorrection != null

    fun hasSummativeMark() = summativeMarks != null

    fun hasSummativeMarkV2() = summativeMarksV2 != null

    /**
     * Derived from hashCode, so the id changes whenever any field changes, including the mutable
     * recentMarks and summativeMarksV2.
     */
    override val itemId: Long
        get() = this.hashCode().toLong()

    override val viewType: ViewType
        get() = if (recentMarks.isNullOrEmpty() && finalMark?.isEmpty != false)
            ViewType.SUBJECT_MARKS_EMPTY else ViewType.SUBJECT_MARKS

    override val serializableName: String
        get() = "PeriodMark"
}
