/*
 * Defines the contract for feed data. Network operations return an RxJava Single, which emits one
 * response or an error; they cover the feed, likes, view tracking and club subscriptions. The
 * local update methods return Unit. Two BehaviorSubject properties hold the latest mark-details
 * and feed responses for subscribers.
 */
package ru.jaltatec.app.ui.main.sections.feed.repositories

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.core.networking.feedScreen.UserFeedResponse
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.feedScreen.LikesResponse
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMark
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse
import ru.jaltatec.core.networking.requests.CommunityTypesRequest
import ru.jaltatec.core.networking.requests.LikesRequest
import ru.jaltatec.core.networking.responses.Post
import ru.jaltatec.core.networking.responses.PostIndicatorsWrapper
import ru.jaltatec.high_five.data.FeedHighFiveRating
import ru.jaltatec.high_five.data.FeedHighFiveRenewal
import ru.jaltatec.high_five.data.HighFiveGivenState

interface FeedRepository {

    fun getFeed(personId: Long, groupId: Long): Single<UserFeedResponse>

    fun setLike(externalId: String, likesRequest: LikesRequest): Single<LikesResponse>

    fun removeLike(externalId: String): Single<LikesResponse>

    fun updateHighFive(highFive: HighFiveGivenState)

    fun updateHighFiveRating(highFive: FeedHighFiveRating)

    fun updateHighFiveRenewal(highFive: FeedHighFiveRenewal)

    /**
     * Takes a wrapper of post indicators, while markMarksAsViewed takes a raw array of ids; both
     * are scoped by personId.
     */
    fun markAdsAsViewed(personId: Long, ids: PostIndicatorsWrapper): Single<BaseResponse>

    fun markMarksAsViewed(personId: Long, marksIds: Array<Long>): Single<BaseResponse>

    fun markNewGiftsAsViewed()


    /**
     * Declared var, so implementations must let the subject itself be replaced; a BehaviorSubject
     * replays its most recent value to each new subscriber.
     */
    var lastMarkDetailsSubject: BehaviorSubject<MarkDetailsResponse>

    var lastFeedResponseSubject: BehaviorSubject<UserFeedResponse>
    fun trackAdaptiveBannerShown(bannerId: String): Single<BaseResponse>
    fun trackOnBoardingShown(onboardingId: String): Single<BaseResponse>

    fun updateMarksIndicators(newMarksIds: List<Long>)

    fun updateRecentMark(recentMark: FeedRecentMark)

    fun updatePost(post: Post)

    /**
     * Pairs a LikesResponse, such as one from setLike or removeLike, with the id of the post it
     * applies to.
     */
    fun updateLikes(likesResponse: LikesResponse, postId: Long)

    fun joinClub(clubId: Long): Single<BaseResponse>

    fun clubUnsubscribe(publicClubId: Long): Single<BaseResponse>

    fun refuseClubJoin(clubId: Long): Single<BaseResponse>

    fun joinClubsAutoSubscription(communityTypes: CommunityTypesRequest): Single<BaseResponse>

    fun refuseClubsAutoSubscription(): Single<BaseResponse>
}
