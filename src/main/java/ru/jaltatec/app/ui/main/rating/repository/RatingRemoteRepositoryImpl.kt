/*
 * Fetches ratings from the API and caches the last successful response. lastRankingPlaces is kept
 * only as a field that callers may set; getRating never touches it.
 */
package ru.jaltatec.app.ui.main.rating.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.networking.responses.RatingResponse

class RatingRemoteRepositoryImpl(val api: DnevnikApi) : RatingRemoteRepository {

    override var lastResponse: RatingResponse? = null
    override var lastRankingPlaces: List<RankingPlace>? = null

    override fun getRating(token: String, personId: Long, groupId: Long): Single<RatingResponse> {
        return api.getRating(token, personId, groupId)
            .doOnSuccess {
                lastResponse = it
            }
    }
}
