/*
 * Implements PostRepository by handing each call straight to DnevnikApi and returning the API's
 * Single as is, with no caching, threading or error mapping added here. Scheduling, subscription
 * and error handling are left to the caller. Only addComment builds a request object itself; every
 * other method passes its arguments through unchanged. Some method names differ from the API calls
 * they use, so trace calls by the API method names.
 */
package ru.jaltatec.app.ui.main.sections.post.repositories

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.feedScreen.LikesResponse
import ru.jaltatec.app.core.networking.requests.AddCommentRequest
import ru.jaltatec.app.core.networking.requests.LikesRequest
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.app.core.networking.responses.PostCommentsResponse
import ru.jaltatec.app.core.networking.responses.PostIndicatorsWrapper
import ru.jaltatec.app.core.networking.responses.PostResponse
import ru.jaltatec.app.core.networking.responses.PostsResponse
import ru.jaltatec.app.core.networking.responses.SendMessageResponse

class PostRemoteRepository(val api: DnevnikApi): PostRepository {
    override fun getPost(topicEventKey: String, postId: Long): Single<PostResponse> {
        return api.getPost(topicEventKey, postId)
    }

    override fun getCommentCommentsList(event: String, parentCommentId: Long, fromCommentId: Long, limit: Int): Single<PostCommentsResponse> {
        return api.getCommentCommentsList(event, parentCommentId, fromCommentId, limit)
    }

    override fun markPostAsViewed(personId: Long, notificationIds: PostIndicatorsWrapper): Single<BaseResponse> {
        // Viewed marks go through the API's ads view event call, so look for sendAdsViewEvent, not
        // a post-named endpoint, when tracing this.
        return api.sendAdsViewEvent(personId, notificationIds)
    }

    override fun addComment(message: String, eventKey: String, parentCommentId: String?, eventSign: String, eventUrl: String): Single<SendMessageResponse> {
        // The event key stays out of the body and goes to sendMessage as a separate argument, and
        // a null parentCommentId is placed in the body as is.
        val body = AddCommentRequest(message, parentCommentId, eventSign, eventUrl)
        return api.sendMessage(eventKey, body)
    }

    override fun getPostList(personId: Long, schoolId: Long): Single<PostsResponse> {
        // The post list comes from the API's ads list, keyed by both person and school ids.
        return api.getAdsList(personId, schoolId)
    }

    override fun getPostCommentsList(event: String, fromCommentId: String, limit: Int): Single<PostCommentsResponse> {
        return api.getAdsCommentsList(event, fromCommentId, limit)
    }

    override fun setLike(externalId: String, likesRequest: LikesRequest): Single<LikesResponse> {
        return api.setLike(externalId, likesRequest)
    }

    override fun removeLike(externalId: String): Single<LikesResponse> {
        return api.removeLike(externalId)
    }

    override fun clubUnsubscribe(clubId: Long): Single<BaseResponse> {
        return api.clubUnsubscribe(clubId)
    }
}
