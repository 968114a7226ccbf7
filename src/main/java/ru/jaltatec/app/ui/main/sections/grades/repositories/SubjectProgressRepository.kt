/*
 * Fetches a subject's marks for one period and reports marks as viewed. Each call goes directly to
 * the api returned by the inherited getDnevnikApi(), with nothing cached locally.
 */
package ru.jaltatec.app.ui.main.sections.grades.repositories

import io.reactivex.Single
import ru.jaltatec.app.core.networking.RemoteRepository
import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.responses.SubjectMarksResponse

class SubjectProgressRepository: RemoteRepository() {
    fun getSubjectMarks(
        token: String,
        personId: Long,
        groupId: Long,
        subjectId: Long,
        periodId: Long
    ): Single<SubjectMarksResponse> {
        return getDnevnikApi().getSubjectMarks(token, personId, groupId, subjectId, periodId)
    }

    /**
     * All ids go out together in one request, and the Single emits the server's BaseResponse for
     * the whole batch.
     */
    fun markMarksAsViewed(
        token: String,
        personId: Long,
        marksIds: Array<Long>
    ): Single<BaseResponse> {
        return getDnevnikApi().sendRecentMarksViewEvent(token, personId, marksIds)
    }
}
