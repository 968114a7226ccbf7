/*
 * Carries one important work of a lesson as a row of the lesson details list. It also holds the
 * subject, the subject's summative marks in two response forms, its average marks and a
 * restriction flag.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.models

import ru.jaltatec.core.networking.gradesBySubjectScreen.MarksResponseSummativeMarkV2
import ru.jaltatec.core.networking.models.AverageMark
import ru.jaltatec.core.networking.models.LessonImportantWork
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core.networking.models.SummativeMark
import ru.jaltatec.core.FeedItem

/**
 * An important work of the lesson with the subject's summative and average marks.
 */
data class LessonDetailsImportantWorkItem(
    val work: LessonImportantWork,
    val subject: Subject?,
    val summativeMarks: SummativeMark?,
    val summativeMarksV2: MarksResponseSummativeMarkV2?,
    val averageMarks: AverageMark?,
    val contentRestricted: Boolean
) : FeedItem() {
    /**
     * The id comes from the data-class hash over all six properties. Identical items share an id,
     * and a change to any property normally gives a new one.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.LESSON_DETAILS_IMPORTANT_WORK
}
