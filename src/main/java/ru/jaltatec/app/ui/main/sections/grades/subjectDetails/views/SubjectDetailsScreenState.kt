/*
 * Models the subject details screen as loading, success, error or ready-to-capture, each carrying
 * optional content.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views

sealed class SubjectDetailsScreenState() {

    abstract val content: Content?

    data class Loading(override val content: Content? = null) : SubjectDetailsScreenState()

    data class Success(override val content: Content? = null) : SubjectDetailsScreenState()

    /**
     * Error requires content explicitly, unlike the other states where it defaults to null.
     */
    data class Error(val throwable: Throwable, override val content: Content?) : SubjectDetailsScreenState()

    data class ReadyToCapture(override val content: Content? = null) : SubjectDetailsScreenState()
}
