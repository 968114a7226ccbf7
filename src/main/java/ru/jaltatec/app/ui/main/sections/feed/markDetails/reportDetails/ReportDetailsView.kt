/*
 * The view side of the report-details screen: it first fills the period selector, then draws one
 * period's user and group charts with the trend and badges.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.reportDetails

import ru.jaltatec.core.networking.responses.ReportingPeriodsReport
import ru.jaltatec.core.networking.wrappers.ReportingPeriodsReportWrapper
import ru.jaltatec.core_ui.CoreView

interface ReportDetailsView : CoreView {

    fun initPeriodSelector(periods: List<ReportingPeriodsReport>)

    fun showPeriodReports(
        userChartData: ReportingPeriodsReportWrapper?,
        groupChartData: ReportingPeriodsReportWrapper?,
        averageMarkTrend: String? = "Up",
        hasWeightedMark: Boolean?,
        hasSummativeV2Mark: Boolean?,
        paid: Boolean
    )

}
