/*
 * Declares the data calls used by the main screen's package as RxJava Single operations, each
 * emitting one response or an error: user context, subscription info, app state reporting, banner
 * and reward impression tracking, and language change.
 */
package ru.jaltatec.app.ui.main.general

import io.reactivex.Single
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.SubscriptionInfoResponse
import ru.jaltatec.core.networking.UserContextResponse
import ru.jaltatec.core.networking.requests.UserAppStateRequest

interface MainRepository {
    fun getUserContext(userId: Long): Single<UserContextResponse>
    fun sendAppState(userAppStateRequest: UserAppStateRequest): Single<BaseResponse>
    fun getSubscriptionInfo(userId: Long): Single<SubscriptionInfoResponse>
    fun trackFullScreenBannerShown(bannerExperimentId: String): Single<BaseResponse>
    fun trackRewardScreenShown(rewardId: Long): Single<BaseResponse>
    /**
     * The locale arrives as a plain string, and nothing in this contract fixes its format.
     */
    fun changeLanguage(
        userId: Long, locale: String,
    ): Single<BaseResponse>
}
