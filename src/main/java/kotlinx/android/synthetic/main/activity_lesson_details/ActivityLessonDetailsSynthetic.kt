@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_lesson_details

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout activity_lesson_details by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.lessonDetailsSwipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.lessonDetailsSwipeRefreshLayout)

val Fragment.lessonDetailsSwipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById(R.id.lessonDetailsSwipeRefreshLayout)

val Dialog.lessonDetailsSwipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.lessonDetailsSwipeRefreshLayout)

val Activity.attachFile: android.view.View
    get() = findViewById(R.id.attachFile)

val Fragment.attachFile: android.view.View
    get() = requireView().findViewById(R.id.attachFile)

val Dialog.attachFile: android.view.View
    get() = findViewById(R.id.attachFile)

val Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)

val Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById(R.id.toolbar)

val Dialog.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)

val Activity.lessonDescription: android.widget.TextView
    get() = findViewById(R.id.lessonDescription)

val Fragment.lessonDescription: android.widget.TextView
    get() = requireView().findViewById(R.id.lessonDescription)

val Dialog.lessonDescription: android.widget.TextView
    get() = findViewById(R.id.lessonDescription)

val Activity.date: android.widget.TextView
    get() = findViewById(R.id.date)

val Fragment.date: android.widget.TextView
    get() = requireView().findViewById(R.id.date)

val Dialog.date: android.widget.TextView
    get() = findViewById(R.id.date)

val Activity.knowledgeAreaImage_1: android.widget.ImageView
    get() = findViewById(R.id.knowledgeAreaImage_1)

val Fragment.knowledgeAreaImage_1: android.widget.ImageView
    get() = requireView().findViewById(R.id.knowledgeAreaImage_1)

val Dialog.knowledgeAreaImage_1: android.widget.ImageView
    get() = findViewById(R.id.knowledgeAreaImage_1)

val Activity.textViewLessonTitle: android.widget.TextView
    get() = findViewById(R.id.textViewLessonTitle)

val Fragment.textViewLessonTitle: android.widget.TextView
    get() = requireView().findViewById(R.id.textViewLessonTitle)

val Dialog.textViewLessonTitle: android.widget.TextView
    get() = findViewById(R.id.textViewLessonTitle)

val Activity.numberAndPlace: android.widget.TextView
    get() = findViewById(R.id.numberAndPlace)

val Fragment.numberAndPlace: android.widget.TextView
    get() = requireView().findViewById(R.id.numberAndPlace)

val Dialog.numberAndPlace: android.widget.TextView
    get() = findViewById(R.id.numberAndPlace)

val Activity.textViewLessonSubject: android.widget.TextView
    get() = findViewById(R.id.textViewLessonSubject)

val Fragment.textViewLessonSubject: android.widget.TextView
    get() = requireView().findViewById(R.id.textViewLessonSubject)

val Dialog.textViewLessonSubject: android.widget.TextView
    get() = findViewById(R.id.textViewLessonSubject)

val Activity.teacherCommentContainer: android.widget.FrameLayout
    get() = findViewById(R.id.teacherCommentContainer)

val Fragment.teacherCommentContainer: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.teacherCommentContainer)

val Dialog.teacherCommentContainer: android.widget.FrameLayout
    get() = findViewById(R.id.teacherCommentContainer)

val Activity.commentText: android.widget.TextView
    get() = findViewById(R.id.commentText)

val Fragment.commentText: android.widget.TextView
    get() = requireView().findViewById(R.id.commentText)

val Dialog.commentText: android.widget.TextView
    get() = findViewById(R.id.commentText)

val Activity.commentDate: android.widget.TextView
    get() = findViewById(R.id.commentDate)

val Fragment.commentDate: android.widget.TextView
    get() = requireView().findViewById(R.id.commentDate)

val Dialog.commentDate: android.widget.TextView
    get() = findViewById(R.id.commentDate)

val Activity.commentAuthorAvatar: android.widget.ImageView
    get() = findViewById(R.id.commentAuthorAvatar)

val Fragment.commentAuthorAvatar: android.widget.ImageView
    get() = requireView().findViewById(R.id.commentAuthorAvatar)

val Dialog.commentAuthorAvatar: android.widget.ImageView
    get() = findViewById(R.id.commentAuthorAvatar)

val Activity.lessonDetailsImportantWorkContainer: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsImportantWorkContainer)

val Fragment.lessonDetailsImportantWorkContainer: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.lessonDetailsImportantWorkContainer)

val Dialog.lessonDetailsImportantWorkContainer: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsImportantWorkContainer)

val Activity.works: android.widget.LinearLayout
    get() = findViewById(R.id.works)

val Fragment.works: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.works)

val Dialog.works: android.widget.LinearLayout
    get() = findViewById(R.id.works)

val Activity.forecast: android.widget.TextView
    get() = findViewById(R.id.forecast)

val Fragment.forecast: android.widget.TextView
    get() = requireView().findViewById(R.id.forecast)

val Dialog.forecast: android.widget.TextView
    get() = findViewById(R.id.forecast)

val Activity.lessonDetailsMarksLayout: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsMarksLayout)

val Fragment.lessonDetailsMarksLayout: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.lessonDetailsMarksLayout)

val Dialog.lessonDetailsMarksLayout: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsMarksLayout)

val Activity.marks: android.widget.LinearLayout
    get() = findViewById(R.id.marks)

val Fragment.marks: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.marks)

val Dialog.marks: android.widget.LinearLayout
    get() = findViewById(R.id.marks)

val Activity.emptyMarks: android.view.View
    get() = findViewById(R.id.emptyMarks)

val Fragment.emptyMarks: android.view.View
    get() = requireView().findViewById(R.id.emptyMarks)

val Dialog.emptyMarks: android.view.View
    get() = findViewById(R.id.emptyMarks)

val Activity.lessonDetailsHomeworkLayout: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsHomeworkLayout)

val Fragment.lessonDetailsHomeworkLayout: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.lessonDetailsHomeworkLayout)

val Dialog.lessonDetailsHomeworkLayout: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsHomeworkLayout)

val Activity.homeworkText: android.widget.TextView
    get() = findViewById(R.id.homeworkText)

val Fragment.homeworkText: android.widget.TextView
    get() = requireView().findViewById(R.id.homeworkText)

val Dialog.homeworkText: android.widget.TextView
    get() = findViewById(R.id.homeworkText)

val Activity.copyHomework: android.widget.ImageView
    get() = findViewById(R.id.copyHomework)

val Fragment.copyHomework: android.widget.ImageView
    get() = requireView().findViewById(R.id.copyHomework)

val Dialog.copyHomework: android.widget.ImageView
    get() = findViewById(R.id.copyHomework)

val Activity.homeworkAttachmentLayout: android.widget.FrameLayout
    get() = findViewById(R.id.homeworkAttachmentLayout)

val Fragment.homeworkAttachmentLayout: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.homeworkAttachmentLayout)

val Dialog.homeworkAttachmentLayout: android.widget.FrameLayout
    get() = findViewById(R.id.homeworkAttachmentLayout)

val Activity.homeworkAttachments: android.widget.LinearLayout
    get() = findViewById(R.id.homeworkAttachments)

val Fragment.homeworkAttachments: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.homeworkAttachments)

val Dialog.homeworkAttachments: android.widget.LinearLayout
    get() = findViewById(R.id.homeworkAttachments)

val Activity.lessonDetailsFilesLayout: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsFilesLayout)

val Fragment.lessonDetailsFilesLayout: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.lessonDetailsFilesLayout)

val Dialog.lessonDetailsFilesLayout: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsFilesLayout)

val Activity.scheduleCompleteButton: android.widget.ImageView
    get() = findViewById(R.id.scheduleCompleteButton)

val Fragment.scheduleCompleteButton: android.widget.ImageView
    get() = requireView().findViewById(R.id.scheduleCompleteButton)

val Dialog.scheduleCompleteButton: android.widget.ImageView
    get() = findViewById(R.id.scheduleCompleteButton)

val Activity.completeProgress: android.widget.ProgressBar
    get() = findViewById(R.id.completeProgress)

val Fragment.completeProgress: android.widget.ProgressBar
    get() = requireView().findViewById(R.id.completeProgress)

val Dialog.completeProgress: android.widget.ProgressBar
    get() = findViewById(R.id.completeProgress)

val Activity.lessonDetailsTeacherLayout: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsTeacherLayout)

val Fragment.lessonDetailsTeacherLayout: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.lessonDetailsTeacherLayout)

val Dialog.lessonDetailsTeacherLayout: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsTeacherLayout)

val Activity.teacherFIO: android.widget.TextView
    get() = findViewById(R.id.teacherFIO)

val Fragment.teacherFIO: android.widget.TextView
    get() = requireView().findViewById(R.id.teacherFIO)

val Dialog.teacherFIO: android.widget.TextView
    get() = findViewById(R.id.teacherFIO)

val Activity.knowMoreButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.knowMoreButton)

val Fragment.knowMoreButton: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.knowMoreButton)

val Dialog.knowMoreButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.knowMoreButton)

val Activity.attachments: android.widget.LinearLayout
    get() = findViewById(R.id.attachments)

val Fragment.attachments: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.attachments)

val Dialog.attachments: android.widget.LinearLayout
    get() = findViewById(R.id.attachments)

val Activity.teacherAvatar: android.widget.ImageView
    get() = findViewById(R.id.teacherAvatar)

val Fragment.teacherAvatar: android.widget.ImageView
    get() = requireView().findViewById(R.id.teacherAvatar)

val Dialog.teacherAvatar: android.widget.ImageView
    get() = findViewById(R.id.teacherAvatar)

val Activity.container: android.widget.FrameLayout
    get() = findViewById(R.id.container)

val Fragment.container: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.container)

val Dialog.container: android.widget.FrameLayout
    get() = findViewById(R.id.container)

