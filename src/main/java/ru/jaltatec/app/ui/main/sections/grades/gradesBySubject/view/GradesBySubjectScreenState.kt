/*
 * Models the grades-by-subject screen as one of five states, each holding an optional Content.
 * copy(content) swaps only the content and keeps the state kind, so Error also keeps its
 * throwable.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view

sealed class GradesBySubjectScreenState {

    /**
     * Every state exposes this, so content can be read or replaced through copy whatever the
     * current state is.
     */
    abstract val content: Content?

    abstract fun copy(content: Content?): GradesBySubjectScreenState

    class Loading(override val content: Content? = null) : GradesBySubjectScreenState() {
        override fun copy(content: Content?) =
            Loading(content = content)
    }

    class NoReportingPeriodsYet(override val content: Content? = null) : GradesBySubjectScreenState() {
        override fun copy(content: Content?): GradesBySubjectScreenState =
            NoReportingPeriodsYet(content = content)
    }

    class NoSubjectsInReportingPeriodYet(override val content: Content? = null) :
        GradesBySubjectScreenState() {
        override fun copy(content: Content?): GradesBySubjectScreenState =
            NoSubjectsInReportingPeriodYet(content = content)
    }

    /**
     * Content is non-null here, so copy(null) on a Success throws NullPointerException.
     */
    class Success(override val content: Content) : GradesBySubjectScreenState() {
        override fun copy(content: Content?) =
            Success(content = content!!)
    }

    data class Error(override val content: Content?, val throwable: Throwable) : GradesBySubjectScreenState() {
        override fun copy(content: Content?) =
            Error(content = content, throwable = throwable)
    }
}
