/*
 * Declares the screen callbacks the report-details presenter drives: a period selector built once,
 * then chart display for each chosen period. The "Up" default for averageMarkTrend applies only
 * when a caller omits that argument.
 */
package ru.jaltatec.app.ui.main.sections.grades.reportDetails

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.ReportingPeriodsReport
import ru.jaltatec.app.core.networking.wrappers.ReportingPeriodsReportWrapper

interface ReportDetailsView : CoreView {
    fun initPeriodSelector(periods: List<ReportingPeriodsReport>)
    fun showPeriodReports(
        userChartData: ReportingPeriodsReportWrapper,
        groupChartData: ReportingPeriodsReportWrapper,
        averageMarkTrend: String? = "Up",
        hasWeightedMark: Boolean?,
        hasSummativeV2Mark: Boolean?,
        paid: Boolean
    )
}
