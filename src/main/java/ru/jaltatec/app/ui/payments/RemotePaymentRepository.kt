/*
 * Implements PaymentRepository by passing the token and user id unchanged to dnevnikApi, with no
 * caching or mapping of the result.
 */
package ru.jaltatec.app.ui.payments

import io.reactivex.Single
import ru.jaltatec.app.core.networking.RemoteRepository
import ru.jaltatec.app.core.networking.responses.SubscriptionInfoResponse

class RemotePaymentRepository : RemoteRepository(), PaymentRepository {
    override fun getSubscriptionInfo(token: String, userId: Long): Single<SubscriptionInfoResponse> {
        return dnevnikApi.getSubscriptionInfo(token, userId)
    }
}
