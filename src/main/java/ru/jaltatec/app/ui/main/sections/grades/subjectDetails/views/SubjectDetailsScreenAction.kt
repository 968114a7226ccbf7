/*
 * Defines the one-off actions the subject details screen can raise: reporting an error or opening
 * mark or lesson details.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views

sealed class SubjectDetailsScreenAction {
    data class ShowError(val throwable: Throwable) : SubjectDetailsScreenAction()

    data class OpenMarkDetailsScreen(
        val personId: Long,
        val groupId: Long,
        val markId: Long
    ) : SubjectDetailsScreenAction()

    /**
     * Unlike the mark action, this one also carries the subject name.
     */
    data class OpenLessonDetailsScreen(
        val personId: Long,
        val groupId: Long,
        val lessonId: Long,
        val subjectName: String
    ) : SubjectDetailsScreenAction()
}
