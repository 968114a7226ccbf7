/*
 * Contract for fetching a rating as an Rx Single while holding the most recently fetched rating
 * data for later reads.
 */
package ru.jaltatec.app.ui.main.rating.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.networking.responses.RatingResponse

interface RatingRemoteRepository {

    var lastResponse: RatingResponse?

    var lastRankingPlaces: List<RankingPlace>?

    fun getRating(token: String, personId: Long, groupId: Long): Single<RatingResponse>
}
