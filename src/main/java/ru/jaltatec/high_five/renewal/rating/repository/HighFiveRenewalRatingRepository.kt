/*
 * Contract for fetching one person's rating within a group as a single-value Single.
 */
package ru.jaltatec.high_five.renewal.rating.repository

import io.reactivex.Single
import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveRenewalRatingResponse

interface HighFiveRenewalRatingRepository {
    fun getRating(personId: Long, groupId: Long): Single<HighFiveRenewalRatingResponse>
}
