/*
 * Defines the user actions on the grades-by-subject screen as a sealed hierarchy, so a `when` over
 * them can cover every case. Actions without data are singleton data objects. Actions with data
 * are data classes holding the period, subject marks, chat jid or mark-correction details.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.gradesScreen.MarksCorrection
import ru.jaltatec.app.core.networking.gradesScreen.SubjectMarks
import ru.jaltatec.app.core.networking.responses.Period

sealed class GradesBySubjectScreenEvent {
    data object Refresh : GradesBySubjectScreenEvent()
    data object ActionInvoked : GradesBySubjectScreenEvent()

    data class PeriodCLicked(val period: Period) : GradesBySubjectScreenEvent()
    data class CardClicked(val subjectMarks: SubjectMarks) : GradesBySubjectScreenEvent()
    data class AboutMarkCorrectionClicked(
        val averageMark: AverageMark?,
        val marksCorrection: MarksCorrection?,
    ) : GradesBySubjectScreenEvent()
    data class OpenChatCLicked(val jid: String?) : GradesBySubjectScreenEvent()
    /**
     * Carries the same two nullable fields as AboutMarkCorrectionClicked, and either field may be
     * absent.
     */
    data class MarkCorrectionSectionClicked(
        val averageMark: AverageMark?,
        val marksCorrection: MarksCorrection?,
    ) : GradesBySubjectScreenEvent()
}
