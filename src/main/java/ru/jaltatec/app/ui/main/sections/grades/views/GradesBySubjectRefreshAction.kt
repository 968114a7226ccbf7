/*
 * Adapts an event sink into a no-argument callback that pushes the Refresh event each time it is
 * invoked.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

internal class GradesBySubjectRefreshAction(
    private val pushEvent: (GradesBySubjectScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        pushEvent(GradesBySubjectScreenEvent.Refresh)
    }
}
