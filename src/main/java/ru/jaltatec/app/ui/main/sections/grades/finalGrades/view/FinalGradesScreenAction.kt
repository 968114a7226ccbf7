/*
 * Sealed set of one-off screen actions. Only ShowError exists, carrying the throwable to report.
 */
package ru.jaltatec.app.ui.main.sections.grades.finalGrades.view

sealed class FinalGradesScreenAction {

    data class ShowError(val throwable: Throwable) : FinalGradesScreenAction()
}
