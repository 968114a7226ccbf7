/*
 * Holds one knowledge area's report details (averages, summative marks, plot options and
 * per-period reports) decoded from a network response.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.gradesBySubjectScreen.MarksResponseSummativeMarkV2
import ru.jaltatec.core.networking.models.AverageMark
import ru.jaltatec.core.networking.models.SummativeMark

/**
 * Every property defaults to null, so keys absent from the input decode as null; it also
 * implements java.io.Serializable.
 */
@Serializable
data class ReportDetailsResponse(

	var knowledgeAreaGroup: String? = null,

	var knowledgeAreaName: String? = null,

	var averageMarks: AverageMark? = null,

	var summativeMarksV2: MarksResponseSummativeMarkV2? = null,

	var summativeMark: SummativeMark? = null,

	var plotOptions: PlotOptions? = null,

	var reportingPeriodsReports: List<ReportingPeriodsReport>? = null
) : java.io.Serializable
