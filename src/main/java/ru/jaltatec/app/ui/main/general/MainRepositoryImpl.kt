/*
 * Implements MainRepository by handing every call to DnevnikApi. The two tracking methods first
 * wrap their single argument in a request object, while the other four pass their arguments
 * straight through. No retries, caching, mapping or scheduler changes are added here, so
 * subscribers choose threads and handle errors themselves.
 */
package ru.jaltatec.app.ui.main.general

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.SubscriptionInfoResponse
import ru.jaltatec.core.networking.UserContextResponse
import ru.jaltatec.core.networking.requests.FullScreenBannerShownRequest
import ru.jaltatec.core.networking.requests.RewardShownRequest
import ru.jaltatec.core.networking.requests.UserAppStateRequest

/**
 * The api property is public, so holders of this instance can also call DnevnikApi directly.
 */
class MainRepositoryImpl(val api: DnevnikApi) : MainRepository {

    override fun trackFullScreenBannerShown(bannerExperimentId: String): Single<BaseResponse> {
        // The banner experiment id is the only value put into the tracking request.
        val request = FullScreenBannerShownRequest(bannerExperimentId)
        return api.trackFullScreenBannerShown(request)
    }

    override fun trackRewardScreenShown(rewardId: Long): Single<BaseResponse> {
        // The reward id is the only value sent; the Long is passed unchanged into
        // RewardShownRequest.
        val request = RewardShownRequest(rewardId)
        return api.trackRewardShown(request)
    }

    override fun getUserContext(userId: Long): Single<UserContextResponse> =
        api.getUserContext(userId)

    override fun sendAppState(userAppStateRequest: UserAppStateRequest): Single<BaseResponse> =
        api.sendUserAppState(userAppStateRequest)

    override fun changeLanguage(
        userId: Long, locale: String,
    ): Single<BaseResponse> {
        return api.changeLanguage(userId, locale)
    }

    override fun getSubscriptionInfo(userId: Long): Single<SubscriptionInfoResponse> {
        return api.getSubscriptionInfo(userId)
    }
}
