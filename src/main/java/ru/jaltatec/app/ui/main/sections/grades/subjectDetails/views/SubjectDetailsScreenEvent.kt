/*
 * Defines the events the subject details screen can send: refresh, an invoked action, two
 * screenshot steps, and opening mark or lesson details.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views

import ru.jaltatec.core.networking.subjectDetailsScreen.SubjectDetailsMarksWidget

sealed class SubjectDetailsScreenEvent {

    data object Refresh : SubjectDetailsScreenEvent()

    data object ActionInvoked : SubjectDetailsScreenEvent()

    data object PrepareToScreenshot : SubjectDetailsScreenEvent()

    data object ScreenshotIsReady : SubjectDetailsScreenEvent()

    data class OpenMarksDetailsScreen(
        val mark: SubjectDetailsMarksWidget.MarksContainer.RecentMark
    ) : SubjectDetailsScreenEvent()

    /**
     * Same payload as OpenMarksDetailsScreen; only the event type tells which details screen to
     * open.
     */
    data class OpenLessonDetailsScreen(
        val mark: SubjectDetailsMarksWidget.MarksContainer.RecentMark
    ) : SubjectDetailsScreenEvent()
}
