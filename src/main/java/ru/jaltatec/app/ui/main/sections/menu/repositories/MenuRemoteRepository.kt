/*
 * Declares the remote calls of the menu section; each returns an RxJava Single, except
 * unregistering the push token, which is a Completable that only signals completion or failure.
 */
package ru.jaltatec.app.ui.main.sections.menu.repositories

import io.reactivex.Completable
import io.reactivex.Single

import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.responses.FaqResponse
import ru.jaltatec.app.core.networking.responses.SubscriptionInfoResponse
import ru.jaltatec.app.core.networking.responses.UserContextResponse

interface MenuRemoteRepository {
    fun getSubscriptionInfo(token: String, userId: Long): Single<SubscriptionInfoResponse>
    fun getFaqList(token: String): Single<FaqResponse>
    fun getUserContext(token: String): Single<UserContextResponse>
    fun validatePayment(token: String, sku: String, purchaseToken: String): Single<BaseResponse>
    /**
     * Has no response body, so callers learn only whether the call finished or failed.
     */
    fun unregisterPushToken(token: String): Completable
}
