/*
 * Loads one person's high-five rating within a group, emitted once through an RxJava Single.
 */
package ru.jaltatec.high_five.rating.repository

import io.reactivex.Single

import ru.jaltatec.high_five.rating.repository.data.HighFiveRatingResponse

interface HighFiveRatingRepository {

    fun getRating(personId: Long, groupId: Long): Single<HighFiveRatingResponse>
}
