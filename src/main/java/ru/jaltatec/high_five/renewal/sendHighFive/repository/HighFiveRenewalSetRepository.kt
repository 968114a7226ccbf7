/*
 * Contract for listing high five receivers and submitting a renewal request for a person within a
 * group, each returned as a single RxJava result.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.repository

import io.reactivex.Single
import ru.jaltatec.high_five.data.HighFiveReceiversResponse
import ru.jaltatec.high_five.data.HighFiveRenewalSetRequest
import ru.jaltatec.high_five.data.HighFiveSetRenewalResponse

interface HighFiveRenewalSetRepository {

	fun getHighFiveReceivers(
		personId: Long,
		groupId: Long,
	): Single<HighFiveReceiversResponse>

	/**
	 * Takes the same personId and groupId pair as the receivers lookup, plus the request body.
	 */
	fun setHighFive(
		personId: Long,
		groupId: Long,
		request: HighFiveRenewalSetRequest
	): Single<HighFiveSetRenewalResponse>
}
