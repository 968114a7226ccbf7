package ru.jaltatec.app.ui.payments.repository

import io.reactivex.Single
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.SubscriptionInfoResponse

/**
 * Subscription info, purchase validation and banner tracking for the payment screen.
 */
interface PaymentRepository {
    fun getSubscriptionInfo(userId: Long): Single<SubscriptionInfoResponse>

    fun validatePayment(sku: String, token: String): Single<BaseResponse>

    fun trackFullScreenBannerShown(bannerExperimentId: String): Single<BaseResponse>
}
