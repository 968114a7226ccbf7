package ru.jaltatec.app.ui.main.sections.grades.views

/**
 * Event sink that discards every grades-by-subject screen event it receives.
 */
private object ScreenPreviewEventIgnorer : (GradesBySubjectScreenEvent) -> Unit {
    override fun invoke(p1: GradesBySubjectScreenEvent) {}
}
