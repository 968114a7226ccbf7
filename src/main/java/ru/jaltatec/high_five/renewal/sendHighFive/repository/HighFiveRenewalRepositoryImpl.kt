/*
 * Implements both repository interfaces by passing each call straight to one shared HighFiveApi
 * instance. Each method returns the api's Single unchanged, without caching, threading or error
 * handling, so callers subscribe and pick schedulers themselves.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.repository

import io.reactivex.Single
import ru.jaltatec.high_five.data.HighFiveReceiversResponse
import ru.jaltatec.high_five.data.HighFiveRenewalSetRequest
import ru.jaltatec.high_five.data.HighFiveResponse
import ru.jaltatec.high_five.data.HighFiveSetRenewalResponse
import ru.jaltatec.high_five.main.HighFiveApi

class HighFiveRenewalRepositoryImpl(
	val api: HighFiveApi,
) : HighFiveRenewalRepository, HighFiveRenewalSetRepository {

	override fun getHighFiveReceivers(
		personId: Long,
		groupId: Long,
	): Single<HighFiveReceiversResponse> =
		api.getHighFiveReceivers(personId, groupId)

	override fun getHighFive(
		personId: Long,
		groupId: Long,
	): Single<HighFiveResponse> =
		api.getHighFive(personId, groupId)

	/**
	 * Forwards to the api's setHighFiveRenewal, whose name differs from this interface method's
	 * name.
	 */
	override fun setHighFive(
		personId: Long,
		groupId: Long,
		request: HighFiveRenewalSetRequest
	): Single<HighFiveSetRenewalResponse> =
		api.setHighFiveRenewal(personId, groupId, request)
}
