/*
 * Implements the tracker's remote repository by passing each call straight to the API client, with
 * no retries and no caching beyond one field. Child info goes to either the read or the update
 * endpoint, depending on whether a state is given. The success from either endpoint is stored in
 * lastChildrenInfoResponse, so other code can read it without another request. History and banner
 * calls return the API's Single unchanged.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.repository

import io.reactivex.Single

import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.requests.FullScreenBannerShownRequest
import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.trackerScreens.ChildInfoResponse
import ru.jaltatec.app.core.networking.trackerScreens.ChildrenLocationHistoryResponse

class ChildrenPositionRemoteRepositoryImpl(val api: DnevnikApi) : ChildrenPositionRemoteRepository {
    /**
     * Stays null until an info call succeeds. Because it is written only from doOnSuccess, an
     * error leaves the previous value in place.
     */
    override var lastChildrenInfoResponse: ChildInfoResponse? = null

    // Without a state the info is only fetched, otherwise the state is sent as an update
    override fun getChildInfo(userId: Long, state: String?): Single<ChildInfoResponse> = if (state == null) {
        api.getChildInfo(userId)
    } else {
        api.updateChildInfo(userId, state)
    }.doOnSuccess { lastChildrenInfoResponse = it }

    /**
     * The timestamps are passed through as strings, and their format is not checked here.
     */
    override fun getPersonLocationHistory(userId: Long,
                                          childrenId: Long,
                                          fromTimestamp: String,
                                          toTimestamp: String): Single<ChildrenLocationHistoryResponse> = api
            .getChildLocationHistory(userId, childrenId, fromTimestamp, toTimestamp)

    /**
     * The experiment id is wrapped in a request body before it is sent.
     */
    override fun trackFullScreenBannerShown(bannerExperimentId: String): Single<BaseResponse> = api
        .trackFullScreenBannerShown(FullScreenBannerShownRequest(bannerExperimentId))
}
