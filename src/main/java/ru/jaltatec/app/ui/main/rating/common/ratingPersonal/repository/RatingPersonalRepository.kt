/*
 * Contract for loading the personal rating of a person in a group. The subject lets readers get
 * the latest loaded result without starting a request.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingPersonal.repository

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.core.networking.ratingCommonScreen.RatingRequest
import ru.jaltatec.core.networking.ratingCommonScreen.personal.RatingPersonalResponse

interface RatingPersonalRepository {

    /**
     * Replays the last loaded personal rating; getPersonalRating feeds it.
     */
    val lastRatingPersonalResponseSubject: BehaviorSubject<RatingPersonalResponse>

    fun getPersonalRating(ratingRequest: RatingRequest): Single<RatingPersonalResponse>
}
