/*
 * Contract, extending CoreView, for a lesson-details screen. It receives the lesson details,
 * attachment and completion progress, and refresh state, and it is handed a ready Intent to launch
 * when a file must be picked. No call order is fixed here.
 */
package ru.jaltatec.app.ui.main.sections.daybook.views

import android.content.Context
import android.content.Intent

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.LessonDetailsResponse

interface LessonDetailsView : CoreView
{
    fun showLessonDetails(lessonDetails: LessonDetailsResponse)
    fun showAddHomeWorkAttachmentProgress()
    fun attachCancelled()
    fun showFileNotAttachedDialog()
    fun chooseFile(getFileIntent: Intent)
    fun showSettingsDialog(action: (context: Context) -> Unit)
    fun displayHomeworkCompleteProgress(status: Boolean)
    fun refreshHomeworkCompleted(homeWorkCompletedResponse: LessonDetailsResponse)
    fun setRefreshing(status: Boolean)
}
