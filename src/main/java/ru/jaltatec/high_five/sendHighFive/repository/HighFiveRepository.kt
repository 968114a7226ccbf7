package ru.jaltatec.high_five.sendHighFive.repository

import io.reactivex.Single
import ru.jaltatec.high_five.data.HighFiveResponse

/**
 * Получение high five.
 */
interface HighFiveRepository {
    /**
     * Получение high five.
     */
    fun getHighFive(
        personId: Long,
        groupId: Long,
    ): Single<HighFiveResponse>
}
