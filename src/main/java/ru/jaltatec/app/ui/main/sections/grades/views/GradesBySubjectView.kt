package ru.jaltatec.app.ui.main.sections.grades.views

import android.view.View
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.gradesScreen.MarksCorrection
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

/**
 * Declares what a grades-by-subject screen must do on top of CoreView. It shows grade feed items,
 * manages the average-mark improvement dialog and period selection, and toggles the paid
 * container. It also opens subject details, chats, rating details and the payment screen.
 */
interface GradesBySubjectView : CoreView {
    fun showGrades(newItems: List<FeedItem>, paid: Boolean, ratingEnabled: Boolean)
    fun showHowToUpgradeAvgMarkDialog(averageMark: AverageMark, marksCorrection: MarksCorrection)
    fun closeHowToUpgradeAvgMarkDialog()
    fun showSelectPeriodDialog(periods: MutableList<Period>)

    fun showPaidContainer(text: String, visibility: Boolean, needPadding: Boolean)
    fun displaySelectedPeriod(period: Period)
    /**
     * The four ids together select one person's subject within a group and period.
     */
    fun showSubjectDetailsScreen(
        personId: Long,
        groupId: Long,
        subjectId: Long,
        periodId: Long
    )
    fun openChats()
    fun openChat(jid: String)
    fun openRatingDetailsScreen(view: View)
    fun showPaymentScreen(entryPointType: String, utmCampaign: String)
}
