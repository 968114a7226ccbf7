/*
 * Keeps a learner's and a group's report-details responses and turns them into chart data for the
 * view. handleData must run first: it stores both responses and fills the period selector from the
 * learner's periods only. A period click then looks up the same periodId in both stored responses.
 * It sends the two wrapped reports, the trend name, the mark flags and the payment state to the
 * view. The remaining public methods read only the learner response, for the mood background and
 * the current week.
 */
package ru.jaltatec.app.ui.main.sections.grades.reportDetails

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.responses.ReportDetailsResponse
import ru.jaltatec.app.core.networking.responses.ReportingPeriodsReport
import ru.jaltatec.app.core.networking.wrappers.ReportingPeriodsReportWrapper
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider

class ReportDetailsPresenter(
    val subscriptionStateProvider: ISubscriptionStateProvider
) : BasePresenter<ReportDetailsView>() {

    private var userPLot: ReportDetailsResponse? = null
    private var groupPlot: ReportDetailsResponse? = null

    fun handleData(
        userPlot: ReportDetailsResponse?,
        groupPlot: ReportDetailsResponse?
    ) {
        this.userPLot = userPlot
        this.groupPlot = groupPlot

        // Only the learner's periods feed the selector; if they are null, the view gets no
        // selector call at all.
        userPlot?.reportingPeriodsReports?.let {
            view?.initPeriodSelector(it)
        }
    }

    fun periodClick(period: ReportingPeriodsReport) {
        showUserAndGroupCharts(period)
    }

    private fun showUserAndGroupCharts(periodsReport: ReportingPeriodsReport) {
        val paid = subscriptionStateProvider.getPaymentState()

        // A period missing from either response is wrapped as null rather than skipped, so the
        // view is still called with both wrappers.
        val wrapperGroup = ReportingPeriodsReportWrapper(
            groupPlot?.reportingPeriodsReports?.find { it.periodId == periodsReport.periodId }
        )
        val wrapperPerson = ReportingPeriodsReportWrapper(
            userPLot?.reportingPeriodsReports?.find { it.periodId == periodsReport.periodId }
        )

        val text = userPLot?.averageMarks?.averageMarkTrend?.name
        val isWeightedMark = userPLot?.averageMarks?.hasWeightedMark() ?: false
        val hasSummativeV2Marks = userPLot?.summativeMarksV2 != null

        view?.showPeriodReports(wrapperPerson, wrapperGroup, text, isWeightedMark, hasSummativeV2Marks, paid)
    }

    // Picks the background matching the mood of the y-axis entry whose value equals the label
    fun getMoodBackgroundForLabel(text: String?): Drawable? {
        userPLot?.plotOptions?.yAxis?.let {
            for (item in it) {
                if (item.value == text?.toFloat()) {
                    view?.run {
                        // With no context, return@run leaves only the run block, so the loop moves
                        // on to the next entry and the method can end with null.
                        context ?: return@run
                        val resId = when(item.mood) {
                            "Average" -> R.drawable.average_mark_background_gradient_normal
                            "Good" -> R.drawable.average_mark_background_gradient_good
                            "Bad" -> R.drawable.average_mark_background_gradient_bad
                            else -> R.drawable.average_mark_background_default
                        }

                        return ContextCompat.getDrawable(context!!, resId)
                    }
                }
            }
        }

        return null
    }

    fun currentWeekNumber(): String {
        return userPLot?.reportingPeriodsReports?.let {
            for (pr in it) {
                if (pr.isCurrent == true) {
                    for (wa in pr.weekAverages.orEmpty()) {
                        if (wa.isCurrentWeek == true) {
                            // Week numbers are shown one-based: a stored number 0 gives "1", and a
                            // null number also gives "1".
                            return ((wa.number ?: 0) + 1).toString()
                        }
                    }
                }
            }

            ""
        } ?: ""
    }
}
