/*
 * Defines two navigation actions for the grades-by-subject screen, each carrying the values the
 * target screen opens with.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view

sealed class GradesBySubjectScreenAction {
    data class OpenSubjectDetailsScreen(
        val personId: Long,
        val groupId: Long,
        val subjectId: Long,
        val periodId: Long,
        val subjectMood: String?
    ) : GradesBySubjectScreenAction()

    data class OpenPaymentScreen(
        val utmCampaign: String
    ) : GradesBySubjectScreenAction()
}
