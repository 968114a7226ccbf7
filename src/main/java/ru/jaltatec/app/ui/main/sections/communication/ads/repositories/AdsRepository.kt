/*
 * Declares the ads data operations that the ads screens call: loading the ads list, loading
 * comments and replies in pages, posting a comment, and reporting which ads were viewed. Each
 * result is a single RxJava Single, so one subscription gets one response or one error.
 */
package ru.jaltatec.app.ui.main.sections.communication.ads.repositories

import io.reactivex.Single
import ru.jaltatec.app.core.networking.responses.AdsCommentsResponse
import ru.jaltatec.app.core.networking.responses.AdsIndicatorsWrapper
import ru.jaltatec.app.core.networking.responses.AdsResponse
import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.responses.SendMessageResponse

interface AdsRepository {

    /**
     * Paging here takes numeric ids (parentCommentId, fromCommentId), while getAdsCommentsList
     * takes fromCommentId as a String.
     */
    fun getCommentCommentsList(token: String, event: String, parentCommentId: Long, fromCommentId: Long, limit: Int): Single<AdsCommentsResponse>

    fun markAdsAsViewed(token: String, personId: Long, notificationIds: AdsIndicatorsWrapper): Single<BaseResponse>

    /**
     * When omitted, parentCommentId defaults to the text "null" rather than a null reference;
     * implementing overrides inherit this default when called through this interface.
     */
    fun addComment(token: String, message: String, eventKey: String, parentCommentId: String? = "null", eventSign: String, eventUrl: String): Single<SendMessageResponse>

    fun getAdsList(token: String, personId: Long, schoolId: Long): Single<AdsResponse>

    fun getAdsCommentsList(token: String, event: String, fromCommentId: String, limit: Int): Single<AdsCommentsResponse>
}
