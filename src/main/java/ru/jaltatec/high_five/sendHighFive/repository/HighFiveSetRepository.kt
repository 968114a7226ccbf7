package ru.jaltatec.high_five.sendHighFive.repository

import io.reactivex.Single
import ru.jaltatec.high_five.data.HighFiveReceiversResponse
import ru.jaltatec.high_five.data.HighFiveSetRequest
import ru.jaltatec.high_five.data.HighFiveSetResponse

/**
 * Установка high five.
 */
interface HighFiveSetRepository {
    /**
     * Получение получателей high five.
     */
    fun getHighFiveReceivers(
        personId: Long,
        groupId: Long,
    ): Single<HighFiveReceiversResponse>

    /**
     * Установка high five.
     */
    fun setHighFive(
        personId: Long,
        groupId: Long,
        request: HighFiveSetRequest,
    ): Single<HighFiveSetResponse>
}
