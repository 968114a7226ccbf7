/*
 * Contract for fetching one HighFiveResponse for a person within a group, delivered as a single
 * RxJava result.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.repository

import io.reactivex.Single
import ru.jaltatec.high_five.data.HighFiveResponse

interface HighFiveRenewalRepository {

	fun getHighFive(personId: Long, groupId: Long): Single<HighFiveResponse>

}
