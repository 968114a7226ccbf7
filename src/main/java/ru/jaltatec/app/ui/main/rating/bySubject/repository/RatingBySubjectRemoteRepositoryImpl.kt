/*
 * Loads one subject's rating for a person's group from DnevnikApi. It keeps both the last request
 * and the last successful response, so other code can read them again without a new network call.
 */
package ru.jaltatec.app.ui.main.rating.bySubject.repository

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core.networking.responses.RatingBySubjectResponse

class RatingBySubjectRemoteRepositoryImpl(val api: DnevnikApi) : RatingBySubjectRemoteRepository {

    override val ratingSubject: BehaviorSubject<RatingBySubjectResponse> = BehaviorSubject.create()

    override var lastRequestData: RatingBySubjectRequest? = null
        private set

    override fun getRatingBySubject(requestData: RatingBySubjectRequest): Single<RatingBySubjectResponse> {
        // Set as soon as the method is called, before anyone subscribes, so it holds this request
        // even when that load later fails.
        lastRequestData = requestData
        // Only successful responses are cached.
        return api.getRatingBySubject(requestData.personId, requestData.groupId, requestData.subjectId)
            .doOnSuccess { ratingSubject.onNext(it) }
    }

    override fun getHelpUrl(): String? = ratingSubject.value?.helpUrl
}
