/*
 * Network-backed implementation that passes both ids straight to HighFiveApi and returns its
 * Single unchanged, with no mapping or caching.
 */
package ru.jaltatec.high_five.renewal.rating.repository

import io.reactivex.Single
import ru.jaltatec.high_five.main.HighFiveApi
import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveRenewalRatingResponse

class HighFiveRenewalRatingRepositoryImpl(
    val api: HighFiveApi,
) : HighFiveRenewalRatingRepository {
    override fun getRating(personId: Long, groupId: Long): Single<HighFiveRenewalRatingResponse> =
        api.getHighFiveRenewalRating(personId, groupId)
}
