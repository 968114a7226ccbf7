/*
 * Serves both repository interfaces from one class by passing each call straight to the
 * HighFiveApi it is given, with the arguments unchanged. Nothing is cached or mapped here, so each
 * returned Single is the api's own and its errors reach the subscriber as they are.
 */
package ru.jaltatec.high_five.sendHighFive.repository

import io.reactivex.Single
import ru.jaltatec.high_five.data.HighFiveReceiversResponse
import ru.jaltatec.high_five.data.HighFiveResponse
import ru.jaltatec.high_five.data.HighFiveSetRequest
import ru.jaltatec.high_five.data.HighFiveSetResponse
import ru.jaltatec.high_five.main.HighFiveApi

/**
 * Реализация репозитория high five.
 */
class HighFiveRepositoryImpl(
        val api: HighFiveApi,
) : HighFiveSetRepository, HighFiveRepository {

    override fun getHighFiveReceivers(personId: Long, groupId: Long): Single<HighFiveReceiversResponse> {
        return api.getHighFiveReceivers(personId, groupId)
    }

    override fun getHighFive(personId: Long, groupId: Long): Single<HighFiveResponse> {
        return api.getHighFive(personId, groupId)
    }

    override fun setHighFive(
        personId: Long,
        groupId: Long,
        request: HighFiveSetRequest,
    ): Single<HighFiveSetResponse> {
        // The request body goes to the api together with personId and groupId.
        return api.setHighFive(personId, groupId, request)
    }
}
