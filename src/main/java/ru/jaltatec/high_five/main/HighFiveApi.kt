/*
 * Declares the remote calls for the high-five feature, each keyed by a person id and a group id
 * and returning an RxJava Single that emits one response or an error. The two set calls send a
 * request body, and each has a plain or renewal variant. The read calls fetch the given state, its
 * receivers and the plain or renewal rating.
 */
package ru.jaltatec.high_five.main

import io.reactivex.Single
import ru.jaltatec.high_five.data.HighFiveReceiversResponse
import ru.jaltatec.high_five.data.HighFiveRenewalSetRequest
import ru.jaltatec.high_five.data.HighFiveResponse
import ru.jaltatec.high_five.data.HighFiveSetRenewalResponse
import ru.jaltatec.high_five.data.HighFiveSetRequest
import ru.jaltatec.high_five.data.HighFiveSetResponse
import ru.jaltatec.high_five.rating.repository.data.HighFiveRatingResponse
import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveRenewalRatingResponse

interface HighFiveApi {

    fun setHighFive(
        personId: Long,
        groupId: Long,
        request: HighFiveSetRequest
    ): Single<HighFiveSetResponse>

    fun getHighFiveReceivers(personId: Long, groupId: Long): Single<HighFiveReceiversResponse>

    fun getHighFive(personId: Long, groupId: Long): Single<HighFiveResponse>

    fun getHighFiveRating(personId: Long, groupId: Long): Single<HighFiveRatingResponse>

    /**
     * Renewal counterpart of setHighFive, taking its own request type and returning its own
     * response type.
     */
    fun setHighFiveRenewal(
        personId: Long,
        groupId: Long,
        request: HighFiveRenewalSetRequest
    ): Single<HighFiveSetRenewalResponse>

    fun getHighFiveRenewalRating(
        personId: Long,
        groupId: Long
    ): Single<HighFiveRenewalRatingResponse>
}
