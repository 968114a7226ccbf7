/*
 * Final grades screen states, each exposing content so that loading and error states can keep
 * showing earlier data.
 */
package ru.jaltatec.app.ui.main.sections.grades.finalGrades.view

sealed interface FinalGradesScreenState {

    val content: Content?

    data class Loading(override val content: Content?) : FinalGradesScreenState

    /**
     * Only Success requires non-null content.
     */
    data class Success(override val content: Content) : FinalGradesScreenState

    data class Error(val throwable: Throwable, override val content: Content?) : FinalGradesScreenState

    /**
     * NoData defaults its content to null.
     */
    data class NoData(override val content: Content? = null) : FinalGradesScreenState
}
