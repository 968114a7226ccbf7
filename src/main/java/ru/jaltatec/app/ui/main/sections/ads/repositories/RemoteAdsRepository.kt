/*
 * Implements AdsRepository over the network by handing each call to the API object returned by
 * getDnevnikApi(), which comes from RemoteRepository. No method adds caching, retries or
 * transformation; each returns the Single produced by the API call as it is.
 */
package ru.jaltatec.app.ui.main.sections.ads.repositories

import io.reactivex.Single
import ru.jaltatec.app.core.networking.RemoteRepository
import ru.jaltatec.app.core.networking.responses.AdsCommentsResponse
import ru.jaltatec.app.core.networking.responses.AdsIndicatorsModel
import ru.jaltatec.app.core.networking.responses.AdsResponse
import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.responses.SendMessageResponse

class RemoteAdsRepository : RemoteRepository(), AdsRepository {
    /**
     * Arguments pass straight through, in the same order as received.
     */
    override fun getAdsList(token: String, personId: Long, schoolId: Long): Single<AdsResponse> {
        return getDnevnikApi().getAdsList(token, personId, schoolId)
    }

    override fun getAdsCommentsList(token: String, event: String, fromCommentId: String, limit: Int):
            Single<AdsCommentsResponse> {
        return getDnevnikApi().getAdsCommentsList(token, event, fromCommentId, limit)
    }

    override fun getCommentCommentsList(token: String, event: String, parentCommentId: Long,
                                        fromCommentId: Long, limit: Int):
            Single<AdsCommentsResponse> {
        return getDnevnikApi().getCommentCommentsList(token, event, parentCommentId, fromCommentId, limit)
    }

    /**
     * addComment maps to the API's sendMessage; parentCommentId, which may be null, is passed on
     * as given.
     */
    override fun addComment(token: String, message: String, eventKey: String, parentCommentId: String?,
                            eventSign: String, eventUrl: String): Single<SendMessageResponse> {
        return getDnevnikApi().sendMessage(token, message, eventKey, parentCommentId, eventSign, eventUrl)
    }

    /**
     * markAdsAsViewed maps to the API's sendAdsViewEvent, so the repository and API names differ
     * here, as they do for addComment.
     */
    override fun markAdsAsViewed(token: String, personId: Long, notificationIds: AdsIndicatorsModel)
            : Single<BaseResponse> {
        return getDnevnikApi().sendAdsViewEvent(token, personId, notificationIds)
    }
}
