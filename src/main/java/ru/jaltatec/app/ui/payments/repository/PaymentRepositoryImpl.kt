/*
 * Implements PaymentRepository by passing each call straight to DnevnikApi and wrapping arguments
 * into request objects where the endpoint takes a body. Nothing is cached or retried here, so
 * threading and error handling are left to whoever subscribes to the returned Single.
 */
package ru.jaltatec.app.ui.payments.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.SubscriptionInfoResponse
import ru.jaltatec.core.networking.requests.FullScreenBannerShownRequest
import ru.jaltatec.core.networking.requests.ValidatePaymentRequest

class PaymentRepositoryImpl(private val api: DnevnikApi) : PaymentRepository {

    override fun getSubscriptionInfo(userId: Long): Single<SubscriptionInfoResponse> {
        return api.getSubscriptionInfo(userId)
    }

    override fun validatePayment(sku: String, token: String): Single<BaseResponse> {
        // The store SKU goes to the server as the request's subscriptionId, next to the purchase
        // token.
        return api.validatePayment(ValidatePaymentRequest(subscriptionId = sku, token = token))
    }

    override fun trackFullScreenBannerShown(bannerExperimentId: String): Single<BaseResponse> {
        return api.trackFullScreenBannerShown(FullScreenBannerShownRequest(experimentId = bannerExperimentId))
    }
}
