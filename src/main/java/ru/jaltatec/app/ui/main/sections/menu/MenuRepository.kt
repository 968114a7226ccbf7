/*
 * Defines the menu's data contract: two calls authenticated by a token, each returning an RxJava
 * Single that emits one response.
 */
package ru.jaltatec.app.ui.main.sections.menu

import io.reactivex.Single

import ru.jaltatec.app.core.networking.responses.SubscriptionInfoResponse
import ru.jaltatec.app.core.networking.responses.UserContextResponse

interface MenuRepository {

    fun getUserContext(token: String): Single<UserContextResponse>

    fun getSubscriptionInfo(token: String, userId: Long): Single<SubscriptionInfoResponse>

}
