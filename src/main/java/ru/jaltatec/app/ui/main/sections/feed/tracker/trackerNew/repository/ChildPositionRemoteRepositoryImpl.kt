/*
 * Fetches or updates a child's location tag through the API and caches the last successful
 * response in a mutable property. It also reports that a full-screen banner was shown. Callers
 * read the cached value only after a request has succeeded.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.requests.FullScreenBannerShownRequest
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.trackerScreens.ChildLocationResponse

class ChildPositionRemoteRepositoryImpl(
    val api: DnevnikApi
) : ChildPositionRemoteRepository {


    override var lastChildrenInfoResponse: ChildLocationResponse? = null

    override fun getPersonLocationInfo(
        userId: Long,
        state: String?,
    ): Single<ChildLocationResponse> {
        // Both null and the empty string only fetch the current tag data, and any other state is
        // sent as an update.
        val apiCall = when (state) {
            null -> api.getChildLocationInfo(userId)
            "" -> api.getChildLocationInfo(userId)
            else -> api.updateChildLocationInfo(userId, state)
        }
        // The cache is written only on success, so a failed call keeps the previous response.
        return apiCall.doOnSuccess { lastChildrenInfoResponse = it }
    }

    override fun trackFullScreenBannerShown(bannerExperimentId: String): Single<BaseResponse> {
        // The experiment id is wrapped into a request body and passed through without checks.
        val request = FullScreenBannerShownRequest(experimentId = bannerExperimentId)
        return api.trackFullScreenBannerShown(request)
    }
}
