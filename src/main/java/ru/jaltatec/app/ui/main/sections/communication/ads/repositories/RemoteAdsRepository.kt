/*
 * Implements AdsRepository over the network API that RemoteRepository exposes through
 * getDnevnikApi(). Each method passes its arguments unchanged to one API call and returns that
 * call's Single. No scheduler or error mapping is applied here, so callers choose threads and
 * handle failures when they subscribe.
 */
package ru.jaltatec.app.ui.main.sections.communication.ads.repositories

import io.reactivex.Single
import ru.jaltatec.app.core.networking.RemoteRepository
import ru.jaltatec.app.core.networking.responses.AdsCommentsResponse
import ru.jaltatec.app.core.networking.responses.AdsIndicatorsWrapper
import ru.jaltatec.app.core.networking.responses.AdsResponse
import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.responses.SendMessageResponse

/**
 * Inheriting RemoteRepository supplies getDnevnikApi(), the API used by every method below.
 */
class RemoteAdsRepository : RemoteRepository(), AdsRepository {

    override fun getCommentCommentsList(token: String, event: String, parentCommentId: Long, fromCommentId: Long, limit: Int): Single<AdsCommentsResponse> {
        return getDnevnikApi().getCommentCommentsList(token, event, parentCommentId, fromCommentId, limit)
    }

    override fun markAdsAsViewed(token: String, personId: Long, notificationIds: AdsIndicatorsWrapper): Single<BaseResponse> {
        // Viewed-state reporting goes through the API's sendAdsViewEvent with the wrapper of ids
        // as given.
        return getDnevnikApi().sendAdsViewEvent(token, personId, notificationIds)
    }

    override fun addComment(token: String, message: String, eventKey: String, parentCommentId: String?, eventSign: String, eventUrl: String): Single<SendMessageResponse> {
        // Comments use the API's sendMessage; parentCommentId is forwarded as received, including
        // the interface's "null" text default when a caller omits it.
        return getDnevnikApi().sendMessage(token, message, eventKey, parentCommentId, eventSign, eventUrl)
    }

    override fun getAdsList(token: String, personId: Long, schoolId: Long): Single<AdsResponse> {
        return getDnevnikApi().getAdsList(token, personId, schoolId)
    }

    override fun getAdsCommentsList(token: String, event: String, fromCommentId: String, limit: Int): Single<AdsCommentsResponse> {
        return getDnevnikApi().getAdsCommentsList(token, event, fromCommentId, limit)
    }
}
