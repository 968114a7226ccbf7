/*
 * View contract for a report details screen: fills a period selector and shows user and group
 * chart data, with the trend defaulting to "Up".
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.ReportingPeriodsReport
import ru.jaltatec.app.core.networking.wrappers.ReportingPeriodsReportWrapper

interface ReportDetailsView: CoreView {

    fun initPeriodSelector(periods: List<ReportingPeriodsReport>)
    fun showPeriodReports(userChartData: ReportingPeriodsReportWrapper, groupChartData: ReportingPeriodsReportWrapper, averageMarkTrend: String = "Up", hasWeightedMark: Boolean?)

}
