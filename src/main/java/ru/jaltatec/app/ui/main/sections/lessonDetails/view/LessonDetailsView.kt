/*
 * The set of operations the lesson details screen offers to its presenter. These cover showing the
 * feed list and the refresh state, the homework file attachment flow from picking to progress and
 * cancellation, and dialogs. showSettingsDialog hands its positive action a Context.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view

import android.content.Context
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.core.FeedItem

/**
 * The lesson details screen as its presenter drives it.
 */
interface LessonDetailsView : CoreView {

    fun showContent(feedItems: List<FeedItem>)

    fun setRefreshing(status: Boolean)

    fun showFileNotAttachedDialog()

    fun showAddHomeWorkAttachmentProgress()

    fun attachCancelled()

    fun pickFile()

    fun showSettingsDialog(positiveAction: (Context) -> Unit)

    fun getContext(): Context?
}
