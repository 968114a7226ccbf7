/*
 * Implements PostDetailsRepository by passing every call straight to DnevnikApi and returning the
 * API's Single as it is. No scheduler, mapping, caching or error handling is added here, so
 * subscribers must pick threads and handle failures. addComment is the only method that builds a
 * request object; every other argument is forwarded unchanged.
 */
package ru.jaltatec.app.ui.main.sections.post.repositories

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.feedScreen.LikesResponse
import ru.jaltatec.core.networking.requests.AddCommentRequest
import ru.jaltatec.core.networking.requests.LikesRequest
import ru.jaltatec.core.networking.responses.PostCommentsResponse
import ru.jaltatec.core.networking.responses.PostIndicatorsWrapper
import ru.jaltatec.core.networking.responses.PostResponse
import ru.jaltatec.core.networking.responses.PostsResponse
import ru.jaltatec.core.networking.responses.SendMessageResponse

/**
 * api is a public property, so callers can reach DnevnikApi directly and bypass this repository.
 */
class PostDetailsRepositoryImpl(
    val api: DnevnikApi
) : PostDetailsRepository {

    override fun getPost(
        topicEventKey: String,
        postId: Long
    ): Single<PostResponse> {
        return api.getPost(topicEventKey, postId)
    }

    override fun getCommentCommentsList(
        event: String,
        parentCommentId: Long,
        fromCommentId: Long,
        limit: Int
    ): Single<PostCommentsResponse> {
        return api.getCommentCommentsList(event, parentCommentId, fromCommentId, limit)
    }

    override fun markPostAsViewed(
        personId: Long,
        notificationIds: PostIndicatorsWrapper
    ): Single<BaseResponse> {
        // Marking a post as viewed goes through the API's sendAdsViewEvent call, which receives
        // the wrapper of indicators unchanged.
        return api.sendAdsViewEvent(personId, notificationIds)
    }

    /**
     * When parentCommentId is omitted, it takes the interface's default of null.
     */
    override fun addComment(
        message: String,
        eventKey: String,
        parentCommentId: String?,
        eventSign: String,
        eventUrl: String
    ): Single<SendMessageResponse> {
        // The constructor takes its arguments by position, in the order message, parentCommentId,
        // eventSign, eventUrl. All four are strings, so swapping two of them would still compile
        // but send wrong fields. eventKey is not part of the body; it goes separately as
        // sendMessage's first argument.
        val addCommentRequest = AddCommentRequest(message, parentCommentId, eventSign, eventUrl)
        return api.sendMessage(eventKey, addCommentRequest)
    }

    override fun getPostList(
        personId: Long,
        schoolId: Long
    ): Single<PostsResponse> {
        // The post list comes from the API's getAdsList, keyed by both personId and schoolId.
        return api.getAdsList(personId, schoolId)
    }

    override fun getPostCommentsList(
        event: String,
        fromCommentId: String,
        limit: Int
    ): Single<PostCommentsResponse> {
        // The String start id is forwarded as is. Nested replies use getCommentCommentsList with
        // Long ids instead.
        return api.getAdsCommentsList(event, fromCommentId, limit)
    }

    override fun setLike(
        externalId: String,
        likesRequest: LikesRequest
    ): Single<LikesResponse> {
        return api.setLike(externalId, likesRequest)
    }

    override fun removeLike(externalId: String): Single<LikesResponse> {
        return api.removeLike(externalId)
    }

    override fun clubUnsubscribe(clubId: Long): Single<BaseResponse> {
        return api.clubUnsubscribe(clubId)
    }
}
