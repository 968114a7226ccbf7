/*
 * Implements the menu contract over the network. User context goes through the API from the
 * RemoteRepository base, while subscription info is handed to the application singleton.
 */
package ru.jaltatec.app.ui.main.sections.menu

import io.reactivex.Single

import ru.jaltatec.app.core.networking.RemoteRepository
import ru.jaltatec.app.core.networking.responses.SubscriptionInfoResponse
import ru.jaltatec.app.core.networking.responses.UserContextResponse
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.ui.main.general.DnevnikApp

class RemoteMenuRepository : RemoteRepository(), MenuRepository {

    override fun getUserContext(token: String): Single<UserContextResponse> {
        // The user id is read from Storage at call time rather than passed in.
        return getDnevnikApi().getUserContext(token, Storage.getUserId())
    }

    override fun getSubscriptionInfo(token: String, userId: Long): Single<SubscriptionInfoResponse> {
        return DnevnikApp.getInstance().getSubscriptionInfo(token, userId)
    }

}
