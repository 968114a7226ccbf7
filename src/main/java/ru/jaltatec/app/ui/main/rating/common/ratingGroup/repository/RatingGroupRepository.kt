/*
 * Contract for loading a person's group rating. Callers can also read the latest loaded response
 * from the subject without starting a request.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingGroup.repository

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.core.networking.ratingCommonScreen.RatingRequest
import ru.jaltatec.core.networking.ratingCommonScreen.group.RatingGroupResponse

interface RatingGroupRepository {

    /**
     * Replays the last loaded group rating; getGroupRating feeds it.
     */
    val lastRatingGroupResponseSubject: BehaviorSubject<RatingGroupResponse>

    fun getGroupRating(ratingRequest: RatingRequest): Single<RatingGroupResponse>
}
