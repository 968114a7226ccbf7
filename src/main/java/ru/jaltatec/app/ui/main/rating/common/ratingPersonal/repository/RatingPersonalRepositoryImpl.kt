/*
 * Fetches the personal rating from DnevnikApi by person and group id. When a caller subscribes and
 * the call succeeds, it pushes the response into the replaying subject; a failed call leaves the
 * previous value there.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingPersonal.repository

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.ratingCommonScreen.RatingRequest
import ru.jaltatec.core.networking.ratingCommonScreen.personal.RatingPersonalResponse

class RatingPersonalRepositoryImpl(val api: DnevnikApi) : RatingPersonalRepository {

    override val lastRatingPersonalResponseSubject: BehaviorSubject<RatingPersonalResponse> =
        BehaviorSubject.create()

    override fun getPersonalRating(ratingRequest: RatingRequest): Single<RatingPersonalResponse> {
        // Only successful responses are cached.
        return api.getRating(ratingRequest.personId, ratingRequest.groupId)
            .doOnSuccess { lastRatingPersonalResponseSubject.onNext(it) }
    }
}
