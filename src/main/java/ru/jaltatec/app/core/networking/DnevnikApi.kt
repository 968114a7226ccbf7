/*
 * Declares the Retrofit service for the app's mobile backend. Each method maps to one HTTP call:
 * its arguments fill URL placeholders, query values, serialized bodies or multipart parts, and it
 * returns an RxJava Single or Completable. Every path embeds apiVersion, so all endpoints share
 * one version segment. The interface also inherits four feature interfaces and re-declares their
 * methods with HTTP annotations, so one generated implementation serves those modules too. No
 * state is kept here, and each subscription to a returned Single or Completable runs its own
 * request.
 */
package ru.jaltatec.app.core.networking

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import ru.jaltatec.app.core.networking.feedScreen.UserFeedResponse
import ru.jaltatec.chat.data.responses.ChatContextResponse
import ru.jaltatec.chat.data.responses.ChatCredsResponse
import ru.jaltatec.chat.data.responses.ChatsResponse
import ru.jaltatec.chat.data.responses.ContactsResponse
import ru.jaltatec.chat.data.responses.JidsWrapper
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.SubscriptionInfoResponse
import ru.jaltatec.core.networking.UserContextResponse
import ru.jaltatec.core.networking.feedScreen.AdaptiveBannerShownRequest
import ru.jaltatec.core.networking.feedScreen.LikesResponse
import ru.jaltatec.core.networking.feedScreen.UserFeedRatingResponse
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksResponse
import ru.jaltatec.core.networking.linkedUsers.LinkedUsersResponse
import ru.jaltatec.core.networking.login.EsiaCredentialsRequest
import ru.jaltatec.core.networking.login.EsiaLoginResponse
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse
import ru.jaltatec.core.networking.models.LoginData
import ru.jaltatec.core.networking.models.Zone
import ru.jaltatec.core.networking.profileScreen.ActivateGroupCodeResponse
import ru.jaltatec.core.networking.profileScreen.PushSettingChangeResponse
import ru.jaltatec.core.networking.profileScreen.PushSettingsResponse
import ru.jaltatec.core.networking.profileScreen.faq.FaqResponse
import ru.jaltatec.core.networking.push.PushNotificationRequest
import ru.jaltatec.core.networking.ratingCommonScreen.group.RatingGroupResponse
import ru.jaltatec.core.networking.ratingCommonScreen.personal.RatingPersonalResponse
import ru.jaltatec.core.networking.regions.EsiaRegionsResponse
import ru.jaltatec.core.networking.requests.AddCommentRequest
import ru.jaltatec.core.networking.requests.CommunityTypesRequest
import ru.jaltatec.core.networking.requests.FullScreenBannerShownRequest
import ru.jaltatec.core.networking.requests.GroupCodeRequest
import ru.jaltatec.core.networking.requests.LikesRequest
import ru.jaltatec.core.networking.requests.RecentMarksViewEventRequest
import ru.jaltatec.core.networking.requests.RewardShownRequest
import ru.jaltatec.core.networking.requests.SendDeviceTokenRequest
import ru.jaltatec.core.networking.requests.SendTestNotificationRequest
import ru.jaltatec.core.networking.requests.SetPushSettingRequest
import ru.jaltatec.core.networking.requests.SetScheduleCompleteRequest
import ru.jaltatec.core.networking.requests.UserAppStateRequest
import ru.jaltatec.core.networking.requests.ValidatePaymentRequest
import ru.jaltatec.core.networking.responses.DayBookResponse
import ru.jaltatec.core.networking.responses.FinalMarksResponse
import ru.jaltatec.core.networking.responses.LessonCompleteResponse
import ru.jaltatec.core.networking.responses.LessonDetailsResponse
import ru.jaltatec.core.networking.responses.PostCommentsResponse
import ru.jaltatec.core.networking.responses.PostIndicatorsWrapper
import ru.jaltatec.core.networking.responses.PostResponse
import ru.jaltatec.core.networking.responses.PostsResponse
import ru.jaltatec.core.networking.responses.RatingBySubjectResponse
import ru.jaltatec.core.networking.responses.SendMessageResponse
import ru.jaltatec.core.networking.responses.UploadResponse
import ru.jaltatec.core.networking.responses.UserAvatarResponse
import ru.jaltatec.core.networking.subjectDetailsScreen.SubjectDetailsResponse
import ru.jaltatec.core.networking.task.EsiaTaskWrapper
import ru.jaltatec.core.networking.task.TaskStatus
import ru.jaltatec.core.networking.trackerScreens.BindChildResponse
import ru.jaltatec.core.networking.trackerScreens.ChildLocationResponse
import ru.jaltatec.core.networking.trackerScreens.CreateZoneResponse
import ru.jaltatec.core.networking.trackerScreens.StoryFeedResponse
import ru.jaltatec.core.networking.trackerScreens.UserZonesResponse
import ru.jaltatec.core.networking.wrappers.OnBoardingTrackWrapper
import ru.jaltatec.esia.esiaRegions.repository.EsiaApi
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.giftPick.repository.data.GiftTypesResponse
import ru.jaltatec.gifts.giftSending.giftSend.repository.data.GiftSendRequest
import ru.jaltatec.gifts.giftSending.giftSend.repository.data.GiftSendResponse
import ru.jaltatec.gifts.giftSending.receiverPick.repository.data.GiftReceiversResponse
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.data.UpgradedGiftTypesResponse
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.data.UpgradedGiftSendRequest
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.data.UpgradedGiftSendResponse
import ru.jaltatec.gifts.myGifts.repository.data.MyGiftsResponse
import ru.jaltatec.high_five.data.HighFiveReceiversResponse
import ru.jaltatec.high_five.data.HighFiveRenewalSetRequest
import ru.jaltatec.high_five.data.HighFiveResponse
import ru.jaltatec.high_five.data.HighFiveSetRenewalResponse
import ru.jaltatec.high_five.data.HighFiveSetRequest
import ru.jaltatec.high_five.data.HighFiveSetResponse
import ru.jaltatec.high_five.main.HighFiveApi
import ru.jaltatec.high_five.rating.repository.data.HighFiveRatingResponse
import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveRenewalRatingResponse
import ru.jaltatec.periodresults.repository.PeriodResultsApi
import ru.jaltatec.periodresults.repository.PeriodResultsResponse

/**
 * A const val because annotation arguments must be compile-time constants, so it can be
 * interpolated into every path string below. Changing it moves all endpoints at once, including
 * the overridden feature methods: "v9.1" yields paths such as /mobile/v9.1/chat/context.
 */
const val apiVersion = "v9.1"

/**
 * Because it extends HighFiveApi, EsiaApi, PeriodResultsApi and GiftsApi, the single
 * implementation built from this interface can be passed wherever any of those narrower types is
 * expected. Their methods appear below with override so that their HTTP annotations are declared
 * here.
 */
interface DnevnikApi: HighFiveApi, EsiaApi, PeriodResultsApi, GiftsApi {

    //----------------------------------
    //  Auth
    //----------------------------------

    @Headers("Accept: application/json")
    @POST("/mobile/$apiVersion/authorizations/bycredentials")
    fun login(@Body credential: LoginData): Single<LoginResponse>

    /**
     * Sends the same LoginData body type as login, but addressed to one person through {personId},
     * and reads the reply as a LoginResponse.
     */
    @POST("/mobile/$apiVersion/persons/{personId}/password")
    fun changePassword(@Path("personId") personId: Long, @Body credential: LoginData)
        : Single<LoginResponse>

    /**
     * Same shape as changePassword: a person id in the path, a LoginData body and a LoginResponse
     * reply, posted to the activation resource instead.
     */
    @POST("/mobile/$apiVersion/persons/{personId}/activation")
    fun activate(@Path("personId") personId: Long, @Body credential: LoginData)
        : Single<LoginResponse>

    //----------------------------------
    //  Esia
    //----------------------------------

    @POST("/mobile/$apiVersion/authorizations/esia/")
    override fun authorizationEsiaInfo(@Body esiaCredentials: EsiaCredentialsRequest)
        : Single<EsiaLoginResponse>

    /**
     * Takes no arguments; the region list depends only on the URL.
     */
    @GET("/mobile/$apiVersion/authorizations/esia/regions")
    override fun getAvailableEsiaRegions(): Single<EsiaRegionsResponse>

    /**
     * The task id travels as a query value (?taskId=...), while getLinkedUsers below refers to a
     * task through an EsiaTaskWrapper body instead.
     */
    @GET("/mobile/$apiVersion/task/status")
    override fun getEsiaTaskStatus(@Query("taskId") taskId: String): Single<TaskStatus>

    /**
     * A POST even though it reads data, because the task reference is sent in the request body
     * rather than the URL.
     */
    @POST("/mobile/$apiVersion/authorizations/esia/users/linked")
    override fun getLinkedUsers(@Body taskWrapper: EsiaTaskWrapper): Single<LinkedUsersResponse>

    //----------------------------------
    //  Common
    //----------------------------------

    @GET("/mobile/$apiVersion/users/{userId}/context")
    fun getUserContext(@Path("userId") userId: Long): Single<UserContextResponse>

    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/important")
    fun getUserFeed(@Path("groupId") groupId: Long, @Path("personId") personId: Long)
        : Single<UserFeedResponse>

    /**
     * Keeps getUserFeed's argument order (groupId, then personId), unlike most methods below,
     * which take personId first.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/important-rating")
    fun getUserFeedRating(@Path("groupId") groupId: Long, @Path("personId") personId: Long)
        : Single<UserFeedRatingResponse>

    /**
     * All three ids are path segments, so a missing lesson surfaces as an error from the Single,
     * not as an empty response.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/lessons/{lessonId}/lessonDetails")
    fun getLessonDetails(@Path("personId") personId: Long, @Path("groupId") groupId: Long,
                         @Path("lessonId") lessonId: Long): Single<LessonDetailsResponse>

    /**
     * The same persons/groups prefix as getLessonDetails, with the mark id in the last segment.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/marks/{markId}/markDetails")
    fun getMarksDetails(@Path("personId") personId: Long, @Path("groupId") groupId: Long,
        @Path("markId") markId: Long): Single<MarkDetailsResponse>

    /**
     * Marks are scoped to one period. For example, personId=1, groupId=2 and periodId=3 give
     * /mobile/v9.1/persons/1/groups/2/periods/3/period-marks.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/periods/{periodId}/period-marks")
    fun getPersonMarks(@Path("personId") personId: Long, @Path("groupId") groupId: Long,
                         @Path("periodId") periodId: Long): Single<PeriodMarksResponse>

    /**
     * Four path values, filled by name. For example, personId=1, groupId=2, subjectId=5 and
     * periodId=3 give /mobile/v9.1/persons/1/groups/2/subjects/5/periods/3/subject-details.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/subjects/{subjectId}/periods/{periodId}/subject-details")
    fun getSubjectDetails(@Path("personId") personId: Long, @Path("groupId") groupId: Long,
                          @Path("subjectId") subjectId: Long,
                          @Path("periodId") periodId: Long): Single<SubjectDetailsResponse>

    /**
     * Rating for one subject; unlike getSubjectDetails, it takes no period.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/subjects/{subjectId}/rating")
    fun getRatingBySubject(@Path("personId") personId: Long, @Path("groupId") groupId: Long,
                           @Path("subjectId") subjectId: Long)
        : Single<RatingBySubjectResponse>

    /**
     * Group-level rating; it shares its arguments with getRating below but uses the group-rating
     * segment and a different response type.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/group-rating")
    fun getGroupRating(@Path("personId") personId: Long, @Path("groupId") groupId: Long)
        : Single<RatingGroupResponse>

    /**
     * Personal rating, read as RatingPersonalResponse from the plain /rating segment.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/rating")
    fun getRating(@Path("personId") personId: Long, @Path("groupId") groupId: Long)
            : Single<RatingPersonalResponse>

    /**
     * Final marks for a person in a group, with no period or subject filter.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/finalMarks")
    fun getFinalGrades(@Path("personId") personId: Long, @Path("groupId") groupId: Long)
        : Single<FinalMarksResponse>

    /**
     * externalId is a String, so Retrofit URL-encodes it before substituting {externalId}. The
     * LikesRequest body carries the details of the like.
     */
    @POST("/mobile/$apiVersion/likes/{externalId}/set")
    fun setLike(@Path("externalId") externalId: String, @Body likesRequest: LikesRequest)
        : Single<LikesResponse>

    @POST("/mobile/$apiVersion/likes/{externalId}/remove")
    fun removeLike(@Path("externalId") externalId: String): Single<LikesResponse>

    /**
     * Three ids fill the path, and id and loadType are appended as ?id=...&loadType=.... Both are
     * plain strings, so the backend, not this interface, decides which values are accepted.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/schools/{schoolId}/groups/{groupId}/diary")
    fun getUserDayBook(@Path("personId") personId: Long, @Path("schoolId") schoolId: Long,
                       @Path("groupId") groupId: Long, @Query("id") id: String,
                       @Query("loadType") loadType: String): Single<DayBookResponse>

    /**
     * Posts completion for a lesson's homework. The body type SetScheduleCompleteRequest sets what
     * is sent, and the result is a LessonCompleteResponse.
     */
    @POST("/mobile/$apiVersion/persons/{personId}/lessons/{lessonId}/homeworks/complete")
    fun setScheduleComplete(@Path("personId") personId: Long, @Path("lessonId") lessonId: Long,
                            @Body scheduleCompleteRequest: SetScheduleCompleteRequest):
        Single<LessonCompleteResponse>

    /**
     * The topic event key is a string segment and the post id a number, both placed in the path.
     */
    @GET("/mobile/$apiVersion/topic-event-keys/{topicEventKey}/posts/{postId}")
    fun getPost(@Path("topicEventKey") topicEventKey: String, @Path("postId") postId: Long)
        : Single<PostResponse>

    @GET("/mobile/$apiVersion/thread/{event_key}")
    fun getAdsCommentsList(@Path("event_key") event: String, @Query("fromCommentId") fromCommentId: String,
                        @Query("limit") limit: Int): Single<PostCommentsResponse>

    /**
     * Fetches replies under one parent comment. Unlike getAdsCommentsList, fromCommentId here is a
     * Long, so both query values are formatted as numbers.
     */
    @GET("/mobile/$apiVersion/thread/{event_key}/comment/{parentCommentId}")
    fun getCommentCommentsList(@Path("event_key") event: String, @Path("parentCommentId") parentCommentId: Long,
                               @Query("fromCommentId") fromCommentId: Long, @Query("limit") limit: Int):
        Single<PostCommentsResponse>

    /**
     * Posts a new comment into the thread named by eventKey, the same thread key that the two
     * comment-list calls above use as {event_key}.
     */
    @POST("/mobile/$apiVersion/thread/{eventKey}/comments/create")
    fun sendMessage(@Path("eventKey") eventKey: String, @Body addCommentRequest: AddCommentRequest):
        Single<SendMessageResponse>

    @Multipart
    @POST("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/lessons/{lessonId}/file")
    fun uploadAttachment(@Path("personId") personId: Long, @Path("groupId") groupId: Long,
                         @Path("lessonId") lessonId: Long, @Part file: MultipartBody.Part):
                Single<UploadResponse>

    /**
     * Removal uses a POST to a /delete sub-path rather than an HTTP DELETE. fileId is a String
     * segment, while the other ids are numbers.
     */
    @POST("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/lessons/{lessonId}/files/{fileId}/delete")
    fun deleteAttachment(@Path("personId") personId: Long, @Path("groupId") groupId: Long,
                         @Path("lessonId") lessonId: Long, @Path("fileId") fileId: String):
        Single<BaseResponse>

    /**
     * Returns a Completable, so any response body is ignored and callers see only success or an
     * error.
     */
    @POST("/mobile/$apiVersion/pushNotifications/google/register")
    fun sendDeviceToken(@Body sendDeviceTokenRequest: SendDeviceTokenRequest): Completable

    /**
     * The token goes in the query string rather than a body, and the reply is read as a
     * BaseResponse rather than a Completable as in sendDeviceToken.
     */
    @POST("/mobile/$apiVersion/pushNotifications/google/unregister ")
    fun unregisterPushToken(@Query("deviceToken") deviceToken: String): Single<BaseResponse>

    /**
     * Logs app state through a UserAppStateRequest body; the result is only a BaseResponse.
     */
    @POST("/mobile/$apiVersion/user-app-state/log")
    fun sendUserAppState(@Body userAppStateRequest: UserAppStateRequest): Single<BaseResponse>

    /**
     * Reports that recent marks were viewed. The person id sits in the path and the details of the
     * event in the body.
     */
    @POST("/mobile/$apiVersion/persons/{personId}/marks/read")
    fun sendRecentMarksViewEvent(@Path("personId") personId: Long,
                                 @Body recentMarksViewEventRequest: RecentMarksViewEventRequest): Single<BaseResponse>

    /**
     * Fetches avatar data for a user id; uploadAvatar below posts to the plural avatars resource.
     */
    @GET("/mobile/$apiVersion/users/{userId}/avatar")
    fun getUserAvatar(@Path("userId") userId: Long): Single<UserAvatarResponse>

    /**
     * Subscription info is keyed by user id, not person id.
     */
    @GET("/mobile/$apiVersion/users/{userId}/subscriptions/info")
    fun getSubscriptionInfo(@Path("userId") userId: Long): Single<SubscriptionInfoResponse>

    /**
     * Joining and declining a club are two separate POST endpoints with no body; the club id in
     * the path is the only input.
     */
    @POST("/mobile/$apiVersion/clubs/{clubId}/apply")
    fun joinClub(@Path("clubId") clubId: Long): Single<BaseResponse>

    /**
     * The counterpart of joinClub; it also carries no body.
     */
    @POST("/mobile/$apiVersion/clubs/{clubId}/decline")
    fun refuseJoinClub(@Path("clubId") clubId: Long): Single<BaseResponse>

    /**
     * Subscribes by community types taken from the CommunityTypesRequest body rather than by a
     * single club id.
     */
    @POST("/mobile/$apiVersion/clubs-auto-subscription")
    fun joinClubsAutoSubscription(@Body communityTypes: CommunityTypesRequest): Single<BaseResponse>

    /**
     * Leaves a club the user has already joined, in contrast to refuseJoinClub, which declines a
     * club.
     */
    @POST("/mobile/$apiVersion/clubs/{clubId}/unsubscribe")
    fun clubUnsubscribe(@Path("clubId") clubId: Long): Single<BaseResponse>

    /**
     * Takes no arguments; it posts only to the close-widget path of the auto-subscription
     * resource.
     */
    @POST("/mobile/$apiVersion/clubs-auto-subscription/close-widget")
    fun refuseClubsAutoSubscription(): Single<BaseResponse>

    /**
     * Marks push notifications as received for a user; which notifications are meant is carried by
     * the PushNotificationRequest body.
     */
    @POST("/mobile/$apiVersion/users/{userId}/push-notifications/set-as-received")
    fun setPushAsReceived(@Path("userId") userId: Long, @Body request:
                          PushNotificationRequest): Single<BaseResponse>

    /**
     * The track-view calls for the adaptive banner, full-screen banner, rewards and onboarding
     * share one pattern: a POST of a request body to .../track-view, read back as a BaseResponse.
     */
    @POST("/mobile/$apiVersion/adaptive-banner/track-view")
    fun trackAdaptiveBannerShown(@Body adaptiveBannerShownRequest:
                             AdaptiveBannerShownRequest): Single<BaseResponse>

    /**
     * Full-screen banner variant of the track-view pattern.
     */
    @POST("/mobile/$apiVersion/fullscreen-banner/track-view")
    fun trackFullScreenBannerShown(@Body fullScreenBannerShownRequest:
                                   FullScreenBannerShownRequest): Single<BaseResponse>

    /**
     * Reward variant of the track-view pattern.
     */
    @POST("/mobile/$apiVersion/rewards/track-view")
    fun trackRewardShown(@Body request: RewardShownRequest): Single<BaseResponse>

    /**
     * Onboarding variant of the track-view pattern; its body type is a wrapper rather than a
     * request class.
     */
    @POST("/mobile/$apiVersion/onboarding/track-view")
    fun trackOnBoardingShown(@Body onBoardingTrackWrapper:
                             OnBoardingTrackWrapper): Single<BaseResponse>

    /**
     * Reads the settings that setPushSetting changes; the two methods differ in HTTP method and
     * response type.
     */
    @GET("mobile/$apiVersion/users/{userId}/pushNotifications/settings")
    fun getPushSettings(@Path("userId") userId: Long): Single<PushSettingsResponse>

    /**
     * Changes one push setting through a POST of a SetPushSettingRequest and reads the result as a
     * PushSettingChangeResponse.
     */
    @POST("/mobile/$apiVersion/users/{userId}/pushNotifications/settings")
    fun setPushSetting(@Path("userId") userId: Long,
                       @Body setPushSettingRequest: SetPushSettingRequest)
        : Single<PushSettingChangeResponse>

    /**
     * Asks the server to send a push to the given person; the SendTestNotificationRequest body
     * shapes it.
     */
    @POST("/mobile/$apiVersion/persons/{personId}/push")
    fun sendTestNotification(@Path("personId") personId: Long,
                             @Body sendTestNotificationRequest:
                             SendTestNotificationRequest): Single<BaseResponse>

    /**
     * The code travels in the GroupCodeRequest body, and the outcome is read as an
     * ActivateGroupCodeResponse.
     */
    @POST("/mobile/$apiVersion/subscriptions/activate-group-tariff-code")
    fun activateGroupCode(@Body request: GroupCodeRequest)
            : Single<ActivateGroupCodeResponse>

    /**
     * Retrofit applies this static Content-Type to the serialized PostIndicatorsWrapper body in
     * place of the media type the converter assigns.
     */
    @POST("/mobile/$apiVersion/persons/{personId}/notifications/read ")
    @Headers("Content-Type: application/json")
    fun sendAdsViewEvent(@Path("personId") personId: Long, @Body ids: PostIndicatorsWrapper): Single<BaseResponse>

    /**
     * Announcements are listed per person and school, not per group.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/schools/{schoolId}/notifications")
    fun getAdsList(@Path("personId") personId: Long, @Path("schoolId") schoolId: Long): Single<PostsResponse>

    /**
     * Sends purchase data in a ValidatePaymentRequest body; the reply carries only the
     * BaseResponse fields.
     */
    @POST("mobile/$apiVersion/subscriptions/google/validate")
    fun validatePayment(@Body validatePaymentRequest: ValidatePaymentRequest)
            : Single<BaseResponse>

    /**
     * Takes no arguments, so neither the URL nor the body names a user or a subscription.
     */
    @POST("/mobile/$apiVersion/subscriptions/cancel-auto-renew")
    fun cancelAutoRenew(): Single<BaseResponse>

    /**
     * Same multipart rule as uploadAttachment: the part must carry its own name. The reply reuses
     * UploadResponse.
     */
    @Multipart
    @POST("/mobile/$apiVersion/users/{userId}/avatars")
    fun uploadAvatar(@Path("userId") userId: Long, @Part file: MultipartBody.Part): Single<UploadResponse>

    /**
     * Takes no arguments; the FAQ list depends only on the URL.
     */
    @GET("/mobile/$apiVersion/questionsByTopics")
    fun getFaqList(): Single<FaqResponse>

    /**
     * The locale argument fills {culture}, so a value such as "en-US" gives
     * /mobile/v9.1/users/{userId}/cultures/en-US.
     */
    @POST("/mobile/$apiVersion/users/{userId}/cultures/{culture}")
    fun changeLanguage(@Path("userId") userId: Long, @Path("culture") locale: String)
            : Single<BaseResponse>

    //----------------------------------
    //  High five
    //----------------------------------

    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/high-fives")
    override fun getHighFive(@Path("personId") personId: Long, @Path("groupId") groupId: Long)
        : Single<HighFiveResponse>

    /**
     * High-five rating, read as HighFiveRatingResponse. The renewal rating below uses the separate
     * high-five-renewal path.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/high-five-rating")
    override fun getHighFiveRating(@Path("personId") personId: Long, @Path("groupId") groupId: Long)
        : Single<HighFiveRatingResponse>

    /**
     * Lists who can receive a high five in the group.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/high-five-receivers")
    override fun getHighFiveReceivers(@Path("personId") personId: Long, @Path("groupId") groupId: Long)
        : Single<HighFiveReceiversResponse>

    /**
     * Renewal rating, read from the high-five-renewal/rating path.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/high-five-renewal/rating")
    override fun getHighFiveRenewalRating(@Path("personId") personId: Long, @Path("groupId") groupId: Long)
        : Single<HighFiveRenewalRatingResponse>

    /**
     * Sends a high five described by HighFiveSetRequest.
     */
    @POST("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/high-fives/set")
    override fun setHighFive(@Path("personId") personId: Long, @Path("groupId") groupId: Long,
                             @Body request: HighFiveSetRequest): Single<HighFiveSetResponse>

    /**
     * Renewal counterpart of setHighFive, with its own request and response types.
     */
    @POST("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/high-five-renewal/set")
    override fun setHighFiveRenewal(@Path("personId") personId: Long, @Path("groupId") groupId: Long,
                                    @Body request: HighFiveRenewalSetRequest): Single<HighFiveSetRenewalResponse>

    //----------------------------------
    //  Gifts
    //----------------------------------

    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/gift-receivers")
    override fun getGiftReceivers(@Path("personId") personId: Long, @Path("groupId") groupId: Long)
        : Single<GiftReceiversResponse>

    /**
     * Gift types available for the person in the group. Upgraded types come from getUpgradedGifts.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/gift-types")
    override fun getGifts(@Path("personId") personId: Long, @Path("groupId") groupId: Long)
        : Single<GiftTypesResponse>

    /**
     * Gifts already held by the person, read from the gift-list path.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/gift-list")
    override fun getMyGifts(@Path("personId") personId: Long, @Path("groupId") groupId: Long)
        : Single<MyGiftsResponse>

    /**
     * Upgraded gift types; pair them with sendUpgradedGift.
     */
    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/gift-upgraded-types")
    override fun getUpgradedGifts(@Path("personId") personId: Long, @Path("groupId") groupId: Long)
        : Single<UpgradedGiftTypesResponse>

    /**
     * Sends a plain gift. Upgraded gifts must go through sendUpgradedGift, whose request type
     * differs.
     */
    @POST("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/gift-send")
    override fun sendGift(@Path("personId") personId: Long, @Path("groupId") groupId: Long,
                          @Body request: GiftSendRequest): Single<GiftSendResponse>

    /**
     * Upgraded counterpart of sendGift.
     */
    @POST("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/gift-upgraded-send")
    override fun sendUpgradedGift(@Path("personId") personId: Long, @Path("groupId") groupId: Long,
                                  @Body request: UpgradedGiftSendRequest): Single<UpgradedGiftSendResponse>

    //----------------------------------
    //  Period results
    //----------------------------------

    @GET("/mobile/$apiVersion/persons/{personId}/groups/{groupId}/period-results")
    override fun getPeriodResults(@Path("personId") personId: Long, @Path("groupId") groupId: Long)
        : Single<PeriodResultsResponse>

    //----------------------------------
    //  Chats
    //----------------------------------

    @POST("/mobile/$apiVersion/chat/contacts/enrich")
    fun getChats(@Body jidsWrapper: JidsWrapper): Single<ChatsResponse>

    @POST("/mobile/$apiVersion/chat/credentials")
    fun getChatCredentials(): Single<ChatCredsResponse>

    /**
     * Chat context takes no arguments; only the URL selects what is returned.
     */
    @GET("/mobile/$apiVersion/chat/context")
    fun getChatContext(): Single<ChatContextResponse>

    /**
     * Returns the same ContactsResponse type as getChatContacts but takes no paging value.
     */
    @GET("/mobile/$apiVersion/chat/closecontacts")
    fun getChatCloseContacts(): Single<ContactsResponse>

    /**
     * fromJid is sent as a query value and selects where the contact list starts.
     */
    @GET("/mobile/$apiVersion/chat/contactlist")
    fun getChatContacts(@Query("fromJid") fromJid: String): Single<ContactsResponse>

    /**
     * The jid argument fills the {chat} placeholder. The Completable reports only success or
     * failure of joining.
     */
    @POST("/mobile/$apiVersion/chat/{chat}/join")
    fun joinGroupChat(@Path("chat") jid: String): Completable

    /**
     * Mirror of joinGroupChat on the leave path.
     */
    @POST("/mobile/$apiVersion/chat/{chat}/leave")
    fun leaveGroupChat(@Path("chat") jid: String): Completable

    //----------------------------------
    //  Tracker
    //----------------------------------

    @GET("/mobile/$apiVersion/tracker/users/{userId}/children/{childPersonId}/code")
    fun getChildBindCode(@Path("userId") userId: Long, @Path("childPersonId") childId:Long) : Single<BindChildResponse>

    /**
     * The personId argument fills {childPersonId}, and the Zone object is serialized as the body.
     */
    @POST("/mobile/$apiVersion/tracker/users/{userId}/children/{childPersonId}/zones")
    fun addZone(@Path("userId") userId: Long, @Path("childPersonId") personId: Long, @Body zone : Zone) : Single<CreateZoneResponse>

    /**
     * Zones are read by child id alone, while addZone and deleteZone also take the parent's user
     * id.
     */
    @GET("mobile/$apiVersion/tracker/children/{childPersonId}/zones")
    fun getPersonZones(@Path("childPersonId") childPersonId: Long): Single<UserZonesResponse>

    /**
     * Same URL and method as updateChildLocationInfo; the only difference is that this call sends
     * no updatingStatusState query value.
     */
    @GET("/mobile/$apiVersion/tracker/children/{childPersonId}/story-location")
    fun getChildLocationInfo(@Path("childPersonId") childPersonId: Long)
            : Single<ChildLocationResponse>

    /**
     * Adds ?updatingStatusState=<state> to the story-location request and reads the same
     * ChildLocationResponse.
     */
    @GET("/mobile/$apiVersion/tracker/children/{childPersonId}/story-location")
    fun updateChildLocationInfo(@Path("childPersonId") childPersonId: Long,
                                @Query("updatingStatusState") state: String)
            : Single<ChildLocationResponse>

    /**
     * Returns the child's story feed rather than one location entry.
     */
    @GET("/mobile/$apiVersion/tracker/children/{childPersonId}/story-feed")
    fun getChildLocationInfoList(@Path("childPersonId") childPersonId: Long)
        : Single<StoryFeedResponse>

    /**
     * Deletion uses a POST to a /delete sub-path, with the user, child and zone ids all placed in
     * the URL.
     */
    @POST("/mobile/$apiVersion/tracker/users/{userId}/children/{childPersonId}/zones/{zoneId}/delete")
    fun deleteZone(@Path("userId") userId: Long,
                   @Path("childPersonId") personId: Long,
                   @Path("zoneId") zoneId: Long)
        : Single<BaseResponse>
}
