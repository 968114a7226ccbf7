/*
 * A FeedRepository backed by the network. Each method returns the DnevnikApi Single unchanged, so
 * subscription, threading and error handling rest with the caller. lastFeedResponse is kept here
 * but is not written by any of these methods.
 */
package ru.jaltatec.app.ui.main.sections.feed.repositories

import io.reactivex.Single

import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.RemoteRepository
import ru.jaltatec.app.core.networking.responses.AdsIndicatorsWrapper
import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.responses.MarkDetailsResponse
import ru.jaltatec.app.core.networking.responses.UserFeedResponse

class RemoteFeedRepository(val api: DnevnikApi) : RemoteRepository(), FeedRepository
{
    // Starts null and is assigned by nothing in this class. Being a var, it can only be filled
    // from outside.
    override var lastFeedResponse: UserFeedResponse? = null
    
    override fun getFeed(token: String, personId: Long, groupId: Long, date:Long): Single<UserFeedResponse>
    {
        return api.getUserFeed(token, groupId, personId)
    }
    
    override fun getMarkDetails(token: String, personId: Long, groupId: Long, markId: Long): Single<MarkDetailsResponse>
    {
        return api.getMarksDetails(token, personId, groupId, markId)
    }
    
    override fun markAdsAsViewed(token: String, personId: Long, ids: AdsIndicatorsWrapper): Single<BaseResponse>
    {
        return api.sendAdsViewEvent(token, personId, ids)
    }
    
    // Array<Long> maps to a boxed Long[] on the JVM, not long[].
    override fun markMarksAsViewed(token: String, personId: Long, marksIds: Array<Long>): Single<BaseResponse>
    {
        return api.sendRecentMarksViewEvent(token, personId, marksIds)
    }
}
