/*
 * Forwards each profile call to the API. Only getUserContext also publishes what it loads, into
 * lastLoadedUserContextSubject, which replays the latest context to new subscribers.
 */
package ru.jaltatec.app.ui.main.sections.profile.repositories

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.UserContextResponse
import ru.jaltatec.core.networking.requests.ValidatePaymentRequest

class ProfileRemoteRepositoryImpl(val api: DnevnikApi) : ProfileRemoteRepository {

    /**
     * Starts empty, so subscribers get nothing until a getUserContext call succeeds.
     */
    override val lastLoadedUserContextSubject: BehaviorSubject<UserContextResponse> = BehaviorSubject.create()

    override fun getUserContext(userId: Long?): Single<UserContextResponse> {
        // A null userId is sent as 0. The subject is updated only when the returned Single is
        // subscribed and succeeds, because doOnSuccess runs at delivery.
        return api.getUserContext(userId ?: 0L)
            .doOnSuccess { lastLoadedUserContextSubject.onNext(it) }
    }

    override fun changeLanguage(userId: Long?, locale: String): Single<BaseResponse> {
        // Same null-to-0 mapping for userId as getUserContext.
        return api.changeLanguage(userId ?: 0L, locale)
    }

    override fun validatePayment(sku: String, token: String): Single<BaseResponse> {
        // The sku goes to the server as subscriptionId.
        return api.validatePayment(ValidatePaymentRequest(subscriptionId = sku, token = token))
    }

    override fun unregisterPushToken(deviceToken: String): Single<BaseResponse> {
        return api.unregisterPushToken(deviceToken)
    }

    override fun cancelAutoRenew(): Single<BaseResponse> {
        return api.cancelAutoRenew()
    }
}
