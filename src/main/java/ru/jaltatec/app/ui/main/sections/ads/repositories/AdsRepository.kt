/*
 * Declares the operations the ads screens need from a data source: listing ads, paging top-level
 * and nested comments, posting a comment and marking ads as viewed, each returned as an RxJava
 * Single.
 */
package ru.jaltatec.app.ui.main.sections.ads.repositories

import io.reactivex.Single
import ru.jaltatec.app.core.networking.responses.AdsCommentsResponse
import ru.jaltatec.app.core.networking.responses.AdsIndicatorsModel
import ru.jaltatec.app.core.networking.responses.AdsResponse
import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.responses.SendMessageResponse

interface AdsRepository {
    fun getAdsList(token: String, personId: Long, schoolId: Long): Single<AdsResponse>
    /**
     * Pages the top-level comments of one event; the cursor here is a String, while nested
     * comments use a Long cursor.
     */
    fun getAdsCommentsList(token: String, event: String, fromCommentId: String, limit: Int): Single<AdsCommentsResponse>
    /**
     * Pages the replies under parentCommentId, starting after fromCommentId.
     */
    fun getCommentCommentsList(token: String, event: String, parentCommentId: Long, fromCommentId: Long, limit: Int): Single<AdsCommentsResponse>
    fun addComment(token: String, message: String, eventKey: String, parentCommentId: String? = "null", eventSign: String, eventUrl: String):
            Single<SendMessageResponse>

    /**
     * notificationIds carries the ads to flag as viewed for the given person.
     */
    fun markAdsAsViewed(token: String, personId: Long, notificationIds: AdsIndicatorsModel): Single<BaseResponse>
}
