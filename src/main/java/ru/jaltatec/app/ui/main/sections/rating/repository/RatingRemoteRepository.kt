/*
 * Declares a rating source: a Single fetch keyed by token, person and group, and a mutable list of
 * last ranking places.
 */
package ru.jaltatec.app.ui.main.sections.rating.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.networking.responses.RatingResponse

interface RatingRemoteRepository {

    fun getRating(token: String, personId: Long, groupId: Long): Single<RatingResponse>

    var lastPlaces: List<RankingPlace>

}
