/*
 * Contract for loading a user's subscription info as an Rx Single from a token and user id.
 */
package ru.jaltatec.app.ui.payments

import io.reactivex.Single
import ru.jaltatec.app.core.networking.responses.SubscriptionInfoResponse

interface PaymentRepository {
    fun getSubscriptionInfo(token: String, userId: Long): Single<SubscriptionInfoResponse>
}
