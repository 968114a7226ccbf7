/*
 * Turns a SubjectMarksResponse into a feed item by reading its period, subject, average mark and
 * summative marks once, at construction. Later changes to the response do not reach the wrapper.
 * The item id comes from hashCode, and the view type is fixed.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class SubjectProgressAverageMarksWrapper(
    subjectMarksResponse: SubjectMarksResponse,
) : FeedItem() {

    var periodNumber: Int? = subjectMarksResponse.periodNumber
    var periodName: String? = subjectMarksResponse.periodName
    var subject: Subject? = subjectMarksResponse.subject
    var averageMark: AverageMark? = subjectMarksResponse.averageMark
    var summativeMarks: SummativeMark? = subjectMarksResponse.summativeMarks
    // True when at least one final mark has a criteria type outside the allowed ones
    var hasFinalMarks: Boolean = subjectMarksResponse.subjectFinalMarks
        ?.any { it.criteriaMarkType !in allowCriteriaMarkTypes } == true

    override val itemId: Long
        get() = hashCode().toLong()

    override val viewType: ViewType
        get() = ViewType.SUBJECT_PROGRESS_AVERAGE_WRAPPER

    fun hasSummativeMark(): Boolean {
        return summativeMarks != null
    }

    companion object {
        /**
         * Each final mark's criteriaMarkType is checked against this mutable list, so edits to it
         * affect wrappers built afterwards.
         */
        val allowCriteriaMarkTypes = arrayListOf("Section", "Summative")
    }
}
