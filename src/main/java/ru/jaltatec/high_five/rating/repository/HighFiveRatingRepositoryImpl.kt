/*
 * Forwards each rating request unchanged to HighFiveApi, so the returned Single, including its
 * errors and scheduling, comes straight from that call.
 */
package ru.jaltatec.high_five.rating.repository

import io.reactivex.Single

import ru.jaltatec.high_five.main.HighFiveApi
import ru.jaltatec.high_five.rating.repository.data.HighFiveRatingResponse

class HighFiveRatingRepositoryImpl(
    val api: HighFiveApi,
) : HighFiveRatingRepository {

    override fun getRating(personId: Long, groupId: Long): Single<HighFiveRatingResponse> =
        api.getHighFiveRating(personId, groupId)
}
