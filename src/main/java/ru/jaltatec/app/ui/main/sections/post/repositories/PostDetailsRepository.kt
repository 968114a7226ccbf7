/*
 * Declares the data operations behind the post details screen. Each one returns an RxJava Single
 * that emits one response or an error. The operations load a post or a person's post list, page
 * through top-level and nested comments, add a comment, mark a post as viewed, set or remove a
 * like, and leave a club.
 */
package ru.jaltatec.app.ui.main.sections.post.repositories

import io.reactivex.Single
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.feedScreen.LikesResponse
import ru.jaltatec.core.networking.requests.LikesRequest
import ru.jaltatec.core.networking.responses.PostCommentsResponse
import ru.jaltatec.core.networking.responses.PostIndicatorsWrapper
import ru.jaltatec.core.networking.responses.PostResponse
import ru.jaltatec.core.networking.responses.PostsResponse
import ru.jaltatec.core.networking.responses.SendMessageResponse

interface PostDetailsRepository {

    fun getPost(
        topicEventKey: String,
        postId: Long
    ): Single<PostResponse>

    /**
     * Pages the replies under parentCommentId, starting at fromCommentId and taking limit items.
     * The ids here are Long, while getPostCommentsList takes its start id as a String.
     */
    fun getCommentCommentsList(
        event: String,
        parentCommentId: Long,
        fromCommentId: Long,
        limit: Int
    ): Single<PostCommentsResponse>

    fun markPostAsViewed(
        personId: Long,
        notificationIds: PostIndicatorsWrapper
    ): Single<BaseResponse>

    /**
     * parentCommentId defaults to null for callers that use this interface. Kotlin does not let an
     * override restate a default, so implementations inherit this one.
     */
    fun addComment(
        message: String,
        eventKey: String,
        parentCommentId: String? = null,
        eventSign: String,
        eventUrl: String
    ): Single<SendMessageResponse>

    fun getPostList(
        personId: Long,
        schoolId: Long
    ): Single<PostsResponse>

    fun getPostCommentsList(
        event: String,
        fromCommentId: String,
        limit: Int
    ): Single<PostCommentsResponse>

    /**
     * Likes are keyed by externalId, not by the numeric post id used in getPost. setLike sends a
     * request body and removeLike sends none.
     */
    fun setLike(
        externalId: String,
        likesRequest: LikesRequest
    ): Single<LikesResponse>

    fun removeLike(
        externalId: String
    ): Single<LikesResponse>

    fun clubUnsubscribe(
        clubId: Long
    ): Single<BaseResponse>
}
