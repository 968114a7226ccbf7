/*
 * Holds a user's and a group's report details and turns a chosen reporting period into two colored
 * period reports for the view. handleData must run first: it stores both responses and seeds the
 * period selector from the user's periods. periodClick then matches the selection against each
 * response by periodId. The user response alone supplies the trend line, the weighted-mark flag,
 * the y-axis mood backgrounds and the current week number.
 */
package ru.jaltatec.app.ui.main.sections.grades.presenters

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.responses.ReportDetailsResponse
import ru.jaltatec.app.core.networking.responses.ReportingPeriodsReport
import ru.jaltatec.app.core.networking.wrappers.ReportingPeriodsReportWrapper
import ru.jaltatec.app.ui.main.sections.grades.views.ReportDetailsView

class ReportDetailsPresenter : BasePresenter<ReportDetailsView>() {

    /**
     * Both fields stay null until handleData runs. Before then, the other methods yield wrappers
     * around null, no mood drawable and an empty week number.
     */
    private var userPlot: ReportDetailsResponse? = null
    private var groupPlot: ReportDetailsResponse? = null

    fun handleData(
        userPlot: ReportDetailsResponse?,
        groupPlot: ReportDetailsResponse?
    ) {
        this.userPlot = userPlot
        this.groupPlot = groupPlot
        // The selector is initialised only when the user response has periods; the group response
        // never drives it.
        userPlot?.reportingPeriodsReports?.let { getView()?.initPeriodSelector(it) }
    }

    fun periodClick(period: ReportingPeriodsReport) {
        showUserAndGroupCharts(period)
    }

    private fun showUserAndGroupCharts(selection: ReportingPeriodsReport) {
        // Matching is by periodId rather than by the clicked object, so a period missing from one
        // response yields a wrapper around null. The colors are resource ids: blue-grey for the
        // group and sky blue for the user.
        val groupReport = ReportingPeriodsReportWrapper(groupPlot?.reportingPeriodsReports?.firstOrNull { it.periodId == selection.periodId })
            .apply { color = R.color.blue_grey_two }
        val userReport = ReportingPeriodsReportWrapper(userPlot?.reportingPeriodsReports?.firstOrNull { it.periodId == selection.periodId })
            .apply { color = R.color.deep_sky_blue }
        val trendLine = userPlot?.averageMarks?.averageMarkTrend
        // A missing averageMarks block counts as having no weighted mark.
        val withWeightedMark = userPlot?.averageMarks?.hasWeightedMark() ?: false
        getView()?.showPeriodReports(userReport, groupReport, trendLine, withWeightedMark)
    }

    fun getMoodBackgroundForLabel(text: String?): Drawable? {
        this.userPlot?.plotOptions?.yAxis?.forEach { axis ->
            if (axis.value == text?.toLong()) {
                getView()?.context?.let { ctx ->
                    return ContextCompat.getDrawable(ctx, when (axis.mood) {
                            "Good" -> R.drawable.average_mark_background_gradient_good
                            "Bad" -> R.drawable.average_mark_background_gradient_bad
                            "Average" -> R.drawable.average_mark_background_gradient_normal
                            else -> R.drawable.average_mark_background_default
                        })
                }
            }
        }
        // Reached when no axis matches, when there is no user response, or when the view or its
        // context is unavailable for every match.
        return null
    }

    // Week numbers are zero-based, so the displayed number is shifted by one
    fun currentWeekNumber(): String =
        this.userPlot?.reportingPeriodsReports
            ?.filter { it.isCurrent == true }
            ?.flatMap { it.weekAverages.orEmpty() }
            ?.find { it.isCurrentWeek == true }
            ?.let { ((it.number ?: 0) + 1).toString() } ?: ""
}
