/*
 * Defines the post screen's data operations as single-result Rx Singles. These cover reading a
 * post and its comment pages, adding comments, setting and removing likes, marking posts as viewed
 * and leaving a club. Callers depend only on this contract, so PostRemoteRepository can be
 * replaced without changing them.
 */
package ru.jaltatec.app.ui.main.sections.post.repositories

import io.reactivex.Single
import ru.jaltatec.app.core.networking.feedScreen.LikesResponse
import ru.jaltatec.app.core.networking.requests.LikesRequest
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.app.core.networking.responses.PostCommentsResponse
import ru.jaltatec.app.core.networking.responses.PostIndicatorsWrapper
import ru.jaltatec.app.core.networking.responses.PostResponse
import ru.jaltatec.app.core.networking.responses.PostsResponse
import ru.jaltatec.app.core.networking.responses.SendMessageResponse

interface PostRepository {
    fun getPost(topicEventKey: String, postId: Long) : Single<PostResponse>

    /**
     * Reply pages use numeric comment ids here, while getPostCommentsList takes fromCommentId as a
     * String, so convert ids when moving between the two.
     */
    fun getCommentCommentsList(event: String, parentCommentId: Long, fromCommentId: Long, limit: Int): Single<PostCommentsResponse>

    fun markPostAsViewed(personId: Long, notificationIds: PostIndicatorsWrapper) : Single<BaseResponse>

    /**
     * parentCommentId defaults to null only here: overrides cannot redeclare the default, so
     * callers going through this interface get null when they omit it, and they must use named
     * arguments for eventSign and eventUrl to skip it.
     */
    fun addComment(
        message: String,
        eventKey: String,
        parentCommentId: String? = null,
        eventSign: String,
        eventUrl: String
    ): Single<SendMessageResponse>

    fun getPostList(personId: Long, schoolId: Long) : Single<PostsResponse>

    fun getPostCommentsList(event: String, fromCommentId: String, limit: Int): Single<PostCommentsResponse>

    fun setLike(externalId: String, likesRequest: LikesRequest): Single<LikesResponse>

    fun removeLike(externalId: String): Single<LikesResponse>

    fun clubUnsubscribe(clubId: Long): Single<BaseResponse>
}
