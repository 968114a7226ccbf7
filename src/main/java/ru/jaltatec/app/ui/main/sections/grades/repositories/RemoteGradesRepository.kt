/*
 * Fetches current-period and final marks through DnevnikApi and keeps the latest successful
 * response of each kind in a field, so other code can read it without a new request.
 */
package ru.jaltatec.app.ui.main.sections.grades.repositories

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.RemoteRepository
import ru.jaltatec.app.core.networking.responses.FinalMarksResponse
import ru.jaltatec.app.core.networking.responses.MarksResponse

class RemoteGradesRepository(
        val api: DnevnikApi
) : RemoteRepository(), GradesRepository {

    /**
     * Set only in doOnSuccess, so a failed request leaves the previous value in place; stays null
     * until the first success.
     */
    override var lastMarksResponse: MarksResponse? = null
    override var lastFinalMarksResponse: FinalMarksResponse? = null

    override fun getGrades(token: String, userId: Long, groupId: Long, periodId: Long): Single<MarksResponse> {
        return api.getPersonMarks(token, userId, groupId, periodId).doOnSuccess { response ->
            lastMarksResponse = response
        }
    }

    override fun getFinalGrades(token: String, userId: Long, groupId: Long): Single<FinalMarksResponse> {
        return api.getFinalGrades(token, userId, groupId).doOnSuccess { response ->
            lastFinalMarksResponse = response
        }
    }

}
