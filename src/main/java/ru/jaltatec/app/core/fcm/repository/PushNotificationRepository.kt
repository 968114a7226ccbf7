/*
 * Reports to the server, through the API's setPushAsReceived call, that a push notification
 * reached the device. The implementation forwards the request unchanged and only substitutes a
 * default for a missing user id.
 */
package ru.jaltatec.app.core.fcm.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.push.PushNotificationRequest

/**
 * Tells the server that a push notification reached the device.
 */
interface PushNotificationRepository {
    /**
     * Returns the API's Single as is; errors reach the subscriber with no handling here.
     */
    fun setAsReceived(userId: Long?, request: PushNotificationRequest): Single<BaseResponse>
}

class PushNotificationRepositoryImpl(private val api: DnevnikApi) : PushNotificationRepository {
    /**
     * A null userId becomes 0L, because the API call takes a non-null value. For example,
     * setAsReceived(null, r) calls api.setPushAsReceived(0, r).
     */
    override fun setAsReceived(userId: Long?, request: PushNotificationRequest): Single<BaseResponse> =
        api.setPushAsReceived(userId ?: 0L, request)
}
