package ru.jaltatec.app.ui.main.rating.bySubject.repository

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core.networking.responses.RatingBySubjectResponse

interface RatingBySubjectRemoteRepository {

    /**
     * Replays the last loaded rating; getRatingBySubject feeds it.
     */
    val ratingSubject: BehaviorSubject<RatingBySubjectResponse>

    /**
     * The request of the last getRatingBySubject call, null before the first one.
     */
    val lastRequestData: RatingBySubjectRequest?

    fun getRatingBySubject(requestData: RatingBySubjectRequest): Single<RatingBySubjectResponse>

    fun getHelpUrl(): String?
}
