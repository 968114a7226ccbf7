/*
 * Pairs a ReportingPeriodsReport with chart display settings (MPAndroidChart value formatter, text
 * size, color); every field defaults to null.
 */
package ru.jaltatec.core.networking.wrappers

import com.github.mikephil.charting.formatter.IValueFormatter

import ru.jaltatec.core.networking.responses.ReportingPeriodsReport

data class ReportingPeriodsReportWrapper(
    var report: ReportingPeriodsReport? = null,
    var valueFormatter: IValueFormatter? = null,
    var valueTextSize: Float? = null,
    var color: Int? = null
)
