@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_lesson_details.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout activity_lesson_details by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.lessonDetailsSwipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.lessonDetailsSwipeRefreshLayout)

val View.attachFile: android.view.View
    get() = findViewById(R.id.attachFile)

val View.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)

val View.lessonDescription: android.widget.TextView
    get() = findViewById(R.id.lessonDescription)

val View.date: android.widget.TextView
    get() = findViewById(R.id.date)

val View.knowledgeAreaImage_1: android.widget.ImageView
    get() = findViewById(R.id.knowledgeAreaImage_1)

val View.textViewLessonTitle: android.widget.TextView
    get() = findViewById(R.id.textViewLessonTitle)

val View.numberAndPlace: android.widget.TextView
    get() = findViewById(R.id.numberAndPlace)

val View.textViewLessonSubject: android.widget.TextView
    get() = findViewById(R.id.textViewLessonSubject)

val View.teacherCommentContainer: android.widget.FrameLayout
    get() = findViewById(R.id.teacherCommentContainer)

val View.commentText: android.widget.TextView
    get() = findViewById(R.id.commentText)

val View.commentDate: android.widget.TextView
    get() = findViewById(R.id.commentDate)

val View.commentAuthorAvatar: android.widget.ImageView
    get() = findViewById(R.id.commentAuthorAvatar)

val View.lessonDetailsImportantWorkContainer: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsImportantWorkContainer)

val View.works: android.widget.LinearLayout
    get() = findViewById(R.id.works)

val View.forecast: android.widget.TextView
    get() = findViewById(R.id.forecast)

val View.lessonDetailsMarksLayout: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsMarksLayout)

val View.marks: android.widget.LinearLayout
    get() = findViewById(R.id.marks)

val View.emptyMarks: android.view.View
    get() = findViewById(R.id.emptyMarks)

val View.lessonDetailsHomeworkLayout: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsHomeworkLayout)

val View.homeworkText: android.widget.TextView
    get() = findViewById(R.id.homeworkText)

val View.copyHomework: android.widget.ImageView
    get() = findViewById(R.id.copyHomework)

val View.homeworkAttachmentLayout: android.widget.FrameLayout
    get() = findViewById(R.id.homeworkAttachmentLayout)

val View.homeworkAttachments: android.widget.LinearLayout
    get() = findViewById(R.id.homeworkAttachments)

val View.lessonDetailsFilesLayout: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsFilesLayout)

val View.scheduleCompleteButton: android.widget.ImageView
    get() = findViewById(R.id.scheduleCompleteButton)

val View.completeProgress: android.widget.ProgressBar
    get() = findViewById(R.id.completeProgress)

val View.lessonDetailsTeacherLayout: android.widget.FrameLayout
    get() = findViewById(R.id.lessonDetailsTeacherLayout)

val View.teacherFIO: android.widget.TextView
    get() = findViewById(R.id.teacherFIO)

val View.knowMoreButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.knowMoreButton)

val View.attachments: android.widget.LinearLayout
    get() = findViewById(R.id.attachments)

val View.teacherAvatar: android.widget.ImageView
    get() = findViewById(R.id.teacherAvatar)

val View.container: android.widget.FrameLayout
    get() = findViewById(R.id.container)

