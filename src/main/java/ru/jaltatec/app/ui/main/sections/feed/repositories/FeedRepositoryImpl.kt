/*
 * Loads a user's feed and its rating widgets from DnevnikApi, merges them into one
 * UserFeedResponse and keeps the latest result in a BehaviorSubject for observers. getFeed has to
 * run first. Each local update method reads the subject's current value, builds a changed response
 * and emits it again. While the subject is still empty, every one of them does nothing. The
 * remaining methods pass user actions (views, likes, club joins, tracking) to the API as Singles
 * and leave the cache untouched.
 */
package ru.jaltatec.app.ui.main.sections.feed.repositories

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.feedScreen.UserFeedResponse
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.LoadingErrorItem
import ru.jaltatec.core.networking.feedScreen.AdaptiveBannerShownRequest
import ru.jaltatec.core.networking.feedScreen.LikesResponse
import ru.jaltatec.core.networking.feedScreen.UserFeedRatingResponse
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMark
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMarkBig
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMarkSmall
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMarkWrapper
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse
import ru.jaltatec.core.networking.requests.CommunityTypesRequest
import ru.jaltatec.core.networking.requests.LikesRequest
import ru.jaltatec.core.networking.requests.RecentMarksViewEventRequest
import ru.jaltatec.core.networking.responses.Post
import ru.jaltatec.core.networking.responses.PostIndicatorsWrapper
import ru.jaltatec.core.networking.wrappers.FeedClubInvitation
import ru.jaltatec.core.networking.wrappers.FeedLoadingErrorItem
import ru.jaltatec.core.networking.wrappers.FeedPostWrapper
import ru.jaltatec.core.networking.wrappers.OnBoardingTrackWrapper
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.high_five.data.FeedHighFiveRating
import ru.jaltatec.high_five.data.FeedHighFiveRenewal
import ru.jaltatec.high_five.data.HighFiveGivenState

class FeedRepositoryImpl(
    val api: DnevnikApi,
    val settingsRepository: SettingsRepository
) : FeedRepository {

    /**
     * Holds the most recent feed response, which BehaviorSubject replays to new subscribers. Every
     * update method starts from its value.
     */
    override var lastFeedResponseSubject: BehaviorSubject<UserFeedResponse> =
        BehaviorSubject.create()

    override var lastMarkDetailsSubject: BehaviorSubject<MarkDetailsResponse> =
        BehaviorSubject.create()

    override fun getFeed(personId: Long, groupId: Long): Single<UserFeedResponse> {
        // If the rating request fails, the error is logged and an empty UserFeedRatingResponse is
        // used instead, so the feed still loads. Its widget fields then come from that default
        // object.
        val ratingResponse = api.getUserFeedRating(groupId, personId)
            .onErrorReturn {
                it.printStackTrace()
                UserFeedRatingResponse()
            }
        // This request has no fallback, so an error here fails the whole zipped Single.
        val feedResponse = api.getUserFeed(groupId, personId)

        // zip waits for both Singles, then copies the six widget fields from the rating response
        // onto the feed response. All other feed fields stay as the server sent them.
        return Single.zip(
            ratingResponse,
            feedResponse
        ) { rating, feed ->
            return@zip feed.copy(
                adaptiveBanner = rating.adaptiveBanner,
                ratingWidget = rating.ratingWidget,
                highFiveWidget = rating.highFiveWidget,
                highFiveRatingWidget = rating.highFiveRatingWidget,
                highFiveRenewalWidget = rating.highFiveRenewalWidget,
                groupHeroesWidget = rating.groupHeroesWidget,
            )
        }.doOnSuccess {
            // Each successful load replaces the cached response and notifies observers.
            lastFeedResponseSubject.onNext(it)
        }.doOnError {
            // A placeholder feed holding one FeedLoadingErrorItem is emitted only if nothing has
            // been cached yet, so a feed loaded earlier stays visible. doOnError does not swallow
            // the error, so the caller still receives it.
            if (lastFeedResponseSubject.value == null) {
                lastFeedResponseSubject.onNext(
                    UserFeedResponse(
                        feed = listOf(
                            FeedLoadingErrorItem(
                                LoadingErrorItem(1)
                            )
                        )
                    )
                )
            }
        }
    }

    override fun markAdsAsViewed(
        personId: Long,
        ids: PostIndicatorsWrapper
    ): Single<BaseResponse> = api.sendAdsViewEvent(personId, ids)

    /**
     * Only reports the view to the server. The cached feed is not changed here.
     */
    override fun markMarksAsViewed(
        personId: Long,
        marksIds: Array<Long>
    ): Single<BaseResponse> =
        api.sendRecentMarksViewEvent(
            personId,
            RecentMarksViewEventRequest(marksIds)
        )

    /**
     * Club and like calls go straight to the API and leave the cache unchanged. updateLikes is the
     * method that applies a LikesResponse to the cache.
     */
    override fun refuseClubJoin(clubId: Long): Single<BaseResponse> = api.refuseJoinClub(clubId)

    override fun joinClub(clubId: Long): Single<BaseResponse> = api.joinClub(clubId)

    override fun refuseClubsAutoSubscription(): Single<BaseResponse> =
        api.refuseClubsAutoSubscription()

    override fun joinClubsAutoSubscription(communityTypes: CommunityTypesRequest): Single<BaseResponse> =
        api.joinClubsAutoSubscription(communityTypes)

    override fun setLike(externalId: String, likesRequest: LikesRequest): Single<LikesResponse> {
        return api.setLike(externalId, likesRequest)
    }

    override fun removeLike(externalId: String): Single<LikesResponse> {
        return api.removeLike(externalId)
    }

    override fun trackOnBoardingShown(onboardingId: String): Single<BaseResponse> =
        api.trackOnBoardingShown(
            OnBoardingTrackWrapper(onboardingId)
        )

    /**
     * Looks for the first FeedPostWrapper whose content id equals post.id and replaces that exact
     * instance (===), so an equal-looking wrapper elsewhere in the feed stays as it is. With no
     * match, or no cache, nothing is emitted.
     */
    override fun updatePost(post: Post) {
        val lastLoadedCache = lastFeedResponseSubject.value?.copy()
        val postWrapper = lastLoadedCache?.feed
            ?.filterIsInstance<FeedPostWrapper>()
            ?.toMutableList()
            ?.firstOrNull { it.content.id == post.id }
        if (postWrapper != null) {
            // The wrapper is replaced by a copy, so the earlier emission keeps its post.
            val updatedWrapper = postWrapper.copy(content = post.copy(likes = post.likes?.copy()))
            lastFeedResponseSubject.onNext(
                lastLoadedCache.copy(feed = lastLoadedCache.feed?.map { if (it === postWrapper) updatedWrapper else it })
            )
        }
    }

    /**
     * Acts only when a highFiveWidget is already cached. copy(null, null, highFive) sets the
     * widget's first two constructor parameters to null and the third to the given state.
     */
    override fun updateHighFive(highFive: HighFiveGivenState) {
        val lastLoadedCache = lastFeedResponseSubject.value?.copy()
        if (lastLoadedCache != null && lastLoadedCache.highFiveWidget != null) {
            lastLoadedCache.highFiveWidget =
                lastLoadedCache.highFiveWidget?.copy(null, null, highFive)
            lastFeedResponseSubject.onNext(lastLoadedCache)
        }
    }

    /**
     * Replaces the whole rating widget with a copy of the argument, but only if a rating widget
     * was cached before.
     */
    override fun updateHighFiveRating(highFive: FeedHighFiveRating) {
        val lastLoadedCache = lastFeedResponseSubject.value?.copy()
        if (lastLoadedCache != null && lastLoadedCache.highFiveRatingWidget != null) {
            lastLoadedCache.highFiveRatingWidget = highFive.copy()
            lastFeedResponseSubject.onNext(lastLoadedCache)
        }
    }

    /**
     * Same rule as updateHighFiveRating: the renewal widget is swapped only when one already
     * exists.
     */
    override fun updateHighFiveRenewal(highFive: FeedHighFiveRenewal) {
        val lastLoadedCache = lastFeedResponseSubject.value?.copy()
        if (lastLoadedCache != null && lastLoadedCache.highFiveRenewalWidget != null) {
            lastLoadedCache.highFiveRenewalWidget = highFive.copy()
            lastFeedResponseSubject.onNext(lastLoadedCache)
        }
    }

    /**
     * Keeps only gifts whose newGifts is null, so entries that carry new gifts drop out. For
     * example, three gifts with one of them carrying newGifts leave two. An emission happens
     * whenever the gifts list is non-null, even if nothing was removed.
     */
    override fun markNewGiftsAsViewed() {
        val lastLoadedCache = lastFeedResponseSubject.value?.copy()
        if (lastLoadedCache != null) {
            val gifts = lastLoadedCache.gifts
            if (gifts != null) {
                lastLoadedCache.gifts = gifts.filter { it.newGifts == null }
                lastFeedResponseSubject.onNext(lastLoadedCache)
            }
        }
    }

    /**
     * Applies the server's like state to both plain posts and club invitations that carry a post
     * with this id. When both match, there are two emissions, and the second also contains the
     * first change.
     */
    override fun updateLikes(likesResponse: LikesResponse, postId: Long) {
        val lastLoadedCache = lastFeedResponseSubject.value?.copy()
        // updatedFeed is a var so that the invitation branch maps over the feed the post branch
        // already changed, not over the original one.
        var updatedFeed = lastLoadedCache?.feed
        val post = lastLoadedCache?.feed
            ?.filterIsInstance<FeedPostWrapper>()
            ?.firstOrNull { it.content.id == postId }
        val clubInvitation = lastLoadedCache?.feed
            ?.filterIsInstance<FeedClubInvitation>()
            ?.firstOrNull { it.content.post?.id == postId }

        if (post != null) {
            val oldLikes = post.content.likes
            // If the cached post has no likes object, updatedLikes is null and the post's likes
            // become null. The three fields from likesResponse are dropped in that case.
            val updatedLikes =
                oldLikes?.copy(
                    iconsVotes = likesResponse.iconsVotes,
                    userVote = likesResponse.userVote,
                    countWithoutUser = likesResponse.countWithoutUser
                )
            // The changed wrapper is replaced by a copy, so the earlier emission keeps its likes.
            val updatedPost = post.copy(content = post.content.copy(likes = updatedLikes))
            updatedFeed = updatedFeed?.map { if (it === post) updatedPost else it }
            lastFeedResponseSubject.onNext(lastLoadedCache.copy(feed = updatedFeed))
        }

        if (clubInvitation != null) {
            val oldLikes = clubInvitation.content.post?.likes
            val updatedLikes =
                oldLikes?.copy(
                    iconsVotes = likesResponse.iconsVotes,
                    userVote = likesResponse.userVote,
                    countWithoutUser = likesResponse.countWithoutUser
                )
            val updatedPost = clubInvitation.content.post?.copy(likes = updatedLikes)
            // The invitation is rebuilt through its constructor around the copied content, then
            // swapped by identity the same way as the post.
            val updatedInvitation = FeedClubInvitation(clubInvitation.content.copy(post = updatedPost))
            updatedFeed = updatedFeed?.map { if (it === clubInvitation) updatedInvitation else it }
            lastFeedResponseSubject.onNext(lastLoadedCache.copy(feed = updatedFeed))
        }
    }

    override fun clubUnsubscribe(publicClubId: Long): Single<BaseResponse> =
        api.clubUnsubscribe(publicClubId)

    /**
     * All changes accumulate in updatedMarks, so every emission holds all flips made so far. For
     * example, two flipped marks give two emissions, and the second holds both.
     */
    override fun updateMarksIndicators(newMarksIds: List<Long>) {
        val lastLoadedCache = lastFeedResponseSubject.value?.copy()
        var updatedMarks = lastLoadedCache?.recentMarks
        lastLoadedCache?.recentMarks?.forEach {
            // isNew should be true exactly when the mark's firstMark id is in newMarksIds. For
            // example, isNew false with the id present flips to true. A null isNew is left alone,
            // and each flipped mark causes its own emission. The flipped mark is a copy, so earlier
            // emissions keep theirs.
            if (it.content?.isNew != newMarksIds.contains(it.content?.getFirstMark()?.id)) {
                if (it.content?.isNew != null) {
                    val updatedMark = it.withContent(it.content?.copy(isNew = !it.content?.isNew!!))
                    // The swap is by identity. If withContent changed the wrapper in place,
                    // updatedMark is the same instance and the list keeps it.
                    updatedMarks = updatedMarks?.map { mark -> if (mark === it) updatedMark else mark }
                    lastFeedResponseSubject.onNext(
                        lastLoadedCache.copy(recentMarks = updatedMarks)
                    )
                }
            }
        }
    }

    /**
     * Matches wrappers by the id of the first element of marks on both sides. An empty marks list
     * makes get(0) throw. If both ids are null they compare equal, so the first wrapper without an
     * id matches.
     */
    override fun updateRecentMark(recentMark: FeedRecentMark) {
        val lastLoadedCache = lastFeedResponseSubject.value?.copy()
        val oldRecentMark =
            lastLoadedCache?.recentMarks?.firstOrNull { wrapper -> wrapper.content?.marks?.get(0)?.id == recentMark.marks?.get(0)?.id }
        if (oldRecentMark != null) {
            // Only the matched mark's indicator is reset to NotSet; its other fields are kept. The
            // mark is a copy, so the earlier emission keeps its indicator.
            val updatedRecentMark = oldRecentMark.withContent(oldRecentMark.content?.copy(
                indicator = FeedRecentMark.Indicator.NotSet
            ))
            lastFeedResponseSubject.onNext(
                lastLoadedCache.copy(recentMarks = lastLoadedCache.recentMarks?.map { if (it === oldRecentMark) updatedRecentMark else it })
            )
        }
    }

    /**
     * Wraps bannerId in an AdaptiveBannerShownRequest and sends it. The cached adaptiveBanner is
     * not touched.
     */
    override fun trackAdaptiveBannerShown(bannerId: String): Single<BaseResponse> =
        api.trackAdaptiveBannerShown(
            AdaptiveBannerShownRequest(bannerId)
        )

    // Big and Small are the wrappers the feed decodes; any other one gets its content in place.
    private fun FeedRecentMarkWrapper.withContent(content: FeedRecentMark?): FeedRecentMarkWrapper = when (this) {
        is FeedRecentMarkBig -> copy(content = content)
        is FeedRecentMarkSmall -> copy(content = content)
        else -> apply { this.content = content }
    }
}
