/*
 * Keeps a user report and a group report and turns them into chart data for the view. handleData
 * must run first: it stores both responses and gives the user's periods to the view's selector.
 * periodClick then finds the same period id in both responses. It sends the wrapped matches, trend
 * name, weighted and summative flags and payment state to the view. The mood and week helpers read
 * only the stored user report.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.reportDetails

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import javax.inject.Inject

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.core.networking.responses.ReportDetailsResponse
import ru.jaltatec.core.networking.responses.ReportingPeriodsReport
import ru.jaltatec.core.networking.wrappers.ReportingPeriodsReportWrapper
import ru.jaltatec.core.utils.ISubscriptionStateProvider

class ReportDetailsPresenter @Inject constructor(
    val subscriptionStateProvider: ISubscriptionStateProvider,
    val application: Application
) : BasePresenter<ReportDetailsView>() {

    /**
     * Both stay null until handleData runs. Until then every lookup falls through, giving null
     * drawables, an empty week string or wrappers around null.
     */
    private var userPlot: ReportDetailsResponse? = null
    private var groupPlot: ReportDetailsResponse? = null

    private val context: Context = application.applicationContext

    fun handleData(userPlot: ReportDetailsResponse?, groupPlot: ReportDetailsResponse?) {

        this.userPlot = userPlot
        this.groupPlot = groupPlot
        // The selector is filled only when the user report has periods, and its options come only
        // from the user side.
        userPlot?.reportingPeriodsReports?.let { periods ->

            view?.initPeriodSelector(periods)
        }
    }

    fun periodClick(period: ReportingPeriodsReport) {
        showUserAndGroupCharts(period)
    }


    private fun showUserAndGroupCharts(periodsReport: ReportingPeriodsReport) {
        val paymentState = subscriptionStateProvider.paymentState
        // Matches by periodId, not by position. If the group report lacks that period, the group
        // wrapper holds null.
        val groupReportingPeriodsReport = groupPlot?.reportingPeriodsReports?.find { reportingPeriodsReport -> reportingPeriodsReport.periodId == periodsReport.periodId }
        val groupReportingPeriodsReportWrapper = ReportingPeriodsReportWrapper(groupReportingPeriodsReport)

        val userReportingPeriodsReport = userPlot?.reportingPeriodsReports?.find { reportingPeriodsReport -> reportingPeriodsReport.periodId == periodsReport.periodId }
        val userReportingPeriodsReportWrapper = ReportingPeriodsReportWrapper(userReportingPeriodsReport)
        val averageMarkTrend = userPlot?.averageMarks?.averageMarkTrend
        // Missing average marks count as not weighted.
        val isPremiumAverage = userPlot?.averageMarks?.hasWeightedMark() ?: false
        val isNewAverage = userPlot?.summativeMarksV2 != null
        view?.showPeriodReports(userReportingPeriodsReportWrapper, groupReportingPeriodsReportWrapper, averageMarkTrend?.name, isPremiumAverage, isNewAverage, paymentState)

    }


    fun getMoodBackgroundForLabel(currentLabel: String?): Drawable? {


        userPlot?.plotOptions?.yAxis?.iterator()?.forEach {
            // The first yAxis entry whose value exactly equals the parsed label picks the
            // drawable, so the label "4" matches 4.0f. A label that is not numeric makes toFloat
            // throw.
            if (it.value == currentLabel?.toFloat()) return ContextCompat.getDrawable(
                context, when (it.mood) {
                    "Average" -> R.drawable.average_mark_background_gradient_normal
                    "Good" -> R.drawable.average_mark_background_gradient_good
                    "Bad" -> R.drawable.average_mark_background_gradient_bad
                    else -> R.drawable.average_mark_background_default
                }
            )
        }
        return null
    }

    fun currentWeekNumber(): String {
        userPlot?.reportingPeriodsReports?.forEach { report ->
            if (report.isCurrent == true) {
                report.weekAverages?.forEach { average ->
                    if (average.isCurrentWeek == true) return ((average.number ?: 0) + 1).toString()
                }
            }
        }
        // Returned when no current period has a current week.
        return ""
    }

}
