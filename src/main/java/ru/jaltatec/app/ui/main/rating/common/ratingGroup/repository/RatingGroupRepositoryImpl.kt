/*
 * Calls DnevnikApi with the request's person and group ids. The response reaches the subject only
 * when a caller subscribes and the call succeeds, so a failure leaves the previous value in place.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingGroup.repository

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.ratingCommonScreen.RatingRequest
import ru.jaltatec.core.networking.ratingCommonScreen.group.RatingGroupResponse

class RatingGroupRepositoryImpl(val api: DnevnikApi) : RatingGroupRepository {

    override val lastRatingGroupResponseSubject: BehaviorSubject<RatingGroupResponse> = BehaviorSubject.create()

    override fun getGroupRating(ratingRequest: RatingRequest): Single<RatingGroupResponse> {
        // Only successful responses are cached.
        return api.getGroupRating(ratingRequest.personId, ratingRequest.groupId)
            .doOnSuccess { lastRatingGroupResponseSubject.onNext(it) }
    }
}
