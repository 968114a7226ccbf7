/*
 * Declares what the subject details screen must offer on top of CoreView: show marks, charts, paid
 * content and background colors; open chats, payment, mark, rating and lesson screens; and log
 * events. Lists arrive as FeedItem entries, the type SubjectDetailsAdapter displays.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views

import android.view.View
import java.util.ArrayList
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.app.core.networking.responses.ReportDetailsResponse
import ru.jaltatec.app.core.networking.responses.SubjectDetailsRecentMark
import ru.jaltatec.app.core.networking.responses.SubjectDetailsResponse
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

interface SubjectDetailsView : CoreView {

    fun showPaidContainer(text: String, visibility: Boolean, needPadding: Boolean)
    fun openMarkDetailsScreen(
        personId: Long,
        groupId: Long,
        markId: Long,
        recentMark: SubjectDetailsRecentMark,
        view: View
    )

    /**
     * The mark is nullable, so an implementation must return a color even when no average is
     * known.
     */
    fun getMoodBackgroundColor(averageMarks: AverageMark?): Int

    fun openChats()

    fun showMarks(subjectItems: ArrayList<FeedItem>)

    fun showChart(
        reportsPlot: ReportDetailsResponse,
        groupReportsPlot: ReportDetailsResponse,
        isRestricted: Boolean,
        button: View
    )

    /**
     * The view is optional; callers may leave it out and null is passed.
     */
    fun showPaymentScreen(view: View? = null)

    fun setContentBackground(averageMarkMood: AverageMark?)

    fun openChat(jid: String)

    /**
     * Receives the response, the already built list items and the paid flag in a single call.
     */
    fun showData(
        response: SubjectDetailsResponse,
        subjectItems: ArrayList<FeedItem>,
        paid: Boolean
    )

    fun logMark()
    fun logRatingWidget()

    fun showRatingBySubjectScreen(data: RatingBySubjectRequest)
    fun showLessonDetails(
        personId: Long,
        groupId: Long,
        lessonId: Long,
        subjectName: String,
    )
}
