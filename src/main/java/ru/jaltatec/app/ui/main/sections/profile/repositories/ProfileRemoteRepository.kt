package ru.jaltatec.app.ui.main.sections.profile.repositories

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.UserContextResponse

/**
 * Server calls of the profile screen. The last user context loaded through getUserContext is kept
 * in lastLoadedUserContextSubject.
 */
interface ProfileRemoteRepository {

    val lastLoadedUserContextSubject: BehaviorSubject<UserContextResponse>

    fun getUserContext(userId: Long?): Single<UserContextResponse>

    fun changeLanguage(userId: Long?, locale: String): Single<BaseResponse>

    fun validatePayment(sku: String, token: String): Single<BaseResponse>

    fun unregisterPushToken(deviceToken: String): Single<BaseResponse>

    fun cancelAutoRenew(): Single<BaseResponse>
}
