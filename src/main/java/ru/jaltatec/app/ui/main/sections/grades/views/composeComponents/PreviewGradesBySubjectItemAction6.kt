/*
 * An empty () -> Unit callback: invoking it has no effect.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.composeComponents

private object PreviewGradesBySubjectItemAction6 : () -> Unit {
    override fun invoke() {
    }
}
