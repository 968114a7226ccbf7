/*
 * Implements ReportsRepository by passing each request straight to the api given in the
 * constructor. It adds no caching, mapping or error handling, so callers receive the api's Single
 * exactly as returned.
 */
package ru.jaltatec.app.ui.main.sections.grades.repositories

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.RemoteRepository
import ru.jaltatec.app.core.networking.responses.GradesReportResponse
import ru.jaltatec.app.core.networking.responses.ReportDetailsResponse

/**
 * The api comes in through the constructor rather than from the inherited getDnevnikApi() that
 * SubjectProgressRepository uses, so whoever builds this class chooses the instance.
 */
class RemoteReportsRepository(val api: DnevnikApi): RemoteRepository(), ReportsRepository {
    override fun getReportDetailsBySubject(token: String,
                                           personId: Long,
                                           groupId: Long,
                                           subjectId: Long): Single<ReportDetailsResponse> {
        return api.getGradesReportBySubject(token, personId, groupId, subjectId)
    }

    override fun getReportDetailsByKnowledgeAreaGroup(token: String,
                                                      personId: Long,
                                                      groupId: Long,
                                                      knowledgeAreaGroup: String): Single<ReportDetailsResponse> {
        // The group is identified by a string name rather than an id. It yields the same response
        // type as the subject-based call, so callers can render both alike.
        return api.getGradesReportByGroup(token, personId, groupId, knowledgeAreaGroup)
    }

    override fun getReport(token: String,
                           personId: Long,
                           groupId: Long): Single<GradesReportResponse> {
        return api.getGradesReport(token, personId, groupId)
    }
}
