/*
 * Implements the rating source by passing each fetch straight to DnevnikApi, while lastPlaces is
 * plain in-memory state held by each instance.
 */
package ru.jaltatec.app.ui.main.sections.rating.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.networking.responses.RatingResponse

class RatingRemoteRepositoryImpl(val api: DnevnikApi ) : RatingRemoteRepository {

    /**
     * Starts empty; getRating does not fill it, so it only changes when a caller assigns it.
     */
    override var lastPlaces: List<RankingPlace> = emptyList()

    override fun getRating(token: String, personId: Long, groupId: Long): Single<RatingResponse> = api.getRating(token, personId, groupId)

}
