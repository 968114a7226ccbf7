/*
 * Implements the menu remote calls by passing them to DnevnikApi. Subscription info is the
 * exception: it goes through the DnevnikApp singleton instead of the injected api. The user
 * context call takes no user id from its caller and reads it from Storage, so it needs a stored
 * user id first.
 */
package ru.jaltatec.app.ui.main.sections.menu.repositories

import io.reactivex.Completable
import io.reactivex.Single

import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.responses.FaqResponse
import ru.jaltatec.app.core.networking.responses.SubscriptionInfoResponse
import ru.jaltatec.app.core.networking.responses.UserContextResponse
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.ui.main.general.DnevnikApp

class MenuRemoteRepositoryImpl(val api: DnevnikApi): MenuRemoteRepository {

    override fun getSubscriptionInfo(token: String, userId: Long): Single<SubscriptionInfoResponse> {
        return DnevnikApp.instance.getSubscriptionInfo(token, userId)
    }
    override fun getUserContext(token: String): Single<UserContextResponse> {
        // The user id comes from Storage at call time, not from the caller.
        return api.getUserContext(token, Storage.userId)
    }
    override fun getFaqList(token: String): Single<FaqResponse> {
        return api.getFaqList(token)
    }
    override fun validatePayment(token: String, sku: String, purchaseToken: String): Single<BaseResponse> {
        return api.validatePayment(token, sku, purchaseToken)
    }
    override fun unregisterPushToken(token: String): Completable {
        return api.unregisterPushToken(token)

    }
}
