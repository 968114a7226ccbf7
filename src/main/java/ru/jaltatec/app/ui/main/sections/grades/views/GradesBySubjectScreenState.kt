/*
 * Models the screen as sealed states that can each carry Content, so shown data can outlast a
 * reload or an error; copy swaps the content but keeps the state's kind.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

sealed class GradesBySubjectScreenState {
    abstract val content: Content?

    abstract fun copy(content: Content?): GradesBySubjectScreenState

    class Loading(
        override val content: Content? = null,
    ) : GradesBySubjectScreenState() {
        override fun copy(content: Content?): Loading = Loading(content)
    }

    class Success(
        override val content: Content,
    ) : GradesBySubjectScreenState() {
        /**
         * The non-null assertion throws NullPointerException when given null, because Success
         * always needs content.
         */
        override fun copy(content: Content?): Success = Success(content!!)
    }

    data class Error(
        override val content: Content?,
        val throwable: Throwable,
    ) : GradesBySubjectScreenState() {
        /**
         * Keeps the same throwable; only the content changes.
         */
        override fun copy(content: Content?): Error = Error(content, throwable)
    }

    class NoReportingPeriodsYet(
        override val content: Content? = null,
    ) : GradesBySubjectScreenState() {
        override fun copy(content: Content?): GradesBySubjectScreenState = NoReportingPeriodsYet(content)
    }
}
