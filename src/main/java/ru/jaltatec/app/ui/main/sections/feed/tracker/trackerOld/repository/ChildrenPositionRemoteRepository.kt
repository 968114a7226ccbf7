/*
 * Declares the remote calls the tracker screen depends on: reading or updating a child's info,
 * fetching a child's location history between two timestamps, and reporting a shown full-screen
 * banner, plus a slot for the last info response.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.repository

import io.reactivex.Single

import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.trackerScreens.ChildInfoResponse
import ru.jaltatec.app.core.networking.trackerScreens.ChildrenLocationHistoryResponse

interface ChildrenPositionRemoteRepository {
    var lastChildrenInfoResponse: ChildInfoResponse?

    fun getChildInfo(userId: Long, state: String? = null): Single<ChildInfoResponse>
    fun getPersonLocationHistory(userId: Long,
                                 childrenId: Long,
                                 fromTimestamp: String,
                                 toTimestamp: String): Single<ChildrenLocationHistoryResponse>
    fun trackFullScreenBannerShown(bannerExperimentId: String): Single<BaseResponse>
}
