/*
 * Declares the grade-report source the grades screen depends on: one call for the overall report
 * and two for report details, keyed by subject id or by knowledge-area group name. Each returns an
 * RxJava Single that emits one response or an error.
 */
package ru.jaltatec.app.ui.main.sections.grades.repositories

import io.reactivex.Single
import ru.jaltatec.app.core.networking.responses.GradesReportResponse
import ru.jaltatec.app.core.networking.responses.ReportDetailsResponse

interface ReportsRepository {
    fun getReport(token: String,
                  personId: Long,
                  groupId: Long): Single<GradesReportResponse>

    fun getReportDetailsByKnowledgeAreaGroup(token: String,
                                             personId: Long,
                                             groupId: Long,
                                             knowledgeAreaGroup: String): Single<ReportDetailsResponse>

    fun getReportDetailsBySubject(token: String, personId: Long, groupId: Long, subjectId: Long): Single<ReportDetailsResponse>
}
