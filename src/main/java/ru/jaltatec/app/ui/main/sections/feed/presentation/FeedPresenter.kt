/*
 * Runs the main feed screen. It turns the server's user feed into an ordered list of screen items
 * plus separate header blocks (location, push counter, schedule, homework), and routes clicks and
 * actions to the repository or to navigation on the view. Loading has two halves. A debounced
 * combination of the context person and a refresh signal requests the feed, and that result only
 * updates new-content indicators. The screen itself is redrawn from values of the repository's
 * last-response subject. Club and topic invitation outcomes are held here and applied by
 * re-flattening the last response, and a main-thread handler re-evaluates the schedule every 20
 * seconds.
 */
package ru.jaltatec.app.ui.main.sections.feed.presentation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.time.OffsetDateTime
import org.greenrobot.eventbus.EventBus
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.feedScreen.AdaptiveBanner
import ru.jaltatec.core.networking.feedScreen.FeedAskTeacher
import ru.jaltatec.core.networking.feedScreen.FeedElement
import ru.jaltatec.core.networking.feedScreen.FeedImportantWorksWrapper
import ru.jaltatec.core.networking.feedScreen.FeedLessonWithComment
import ru.jaltatec.app.core.networking.feedScreen.FeedRecentMarksWidget
import ru.jaltatec.app.core.networking.feedScreen.FeedSchedule
import ru.jaltatec.core.networking.feedScreen.ImportantWork
import ru.jaltatec.core.networking.feedScreen.LikesResponse
import ru.jaltatec.core.networking.feedScreen.PushCounter
import ru.jaltatec.app.core.networking.feedScreen.UserFeedResponse
import ru.jaltatec.core.networking.feedScreen.rating.FeedRatingWidgetList
import ru.jaltatec.core.networking.feedScreen.rating.events.FeedGroupRatingBySubjectEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.FeedPersonalRatingBySubjectEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonGroupRatingEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonParallelRatingEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonRatingEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedRankingPlace
import ru.jaltatec.core.networking.feedScreen.rating.FeedPeriodResultsWidget
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMark
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMarkWrapper
import ru.jaltatec.core.networking.models.Mark
import ru.jaltatec.core.networking.models.AskTeacher
import ru.jaltatec.core.networking.models.ChildLocationInfo
import ru.jaltatec.core.networking.models.ClubInvitation
import ru.jaltatec.core.networking.models.DayHomeWorksProgress
import ru.jaltatec.core.networking.models.Likes
import ru.jaltatec.core.networking.models.Location
import ru.jaltatec.core.networking.models.LocationState
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core.networking.models.TopicInvitation
import ru.jaltatec.core.networking.models.WeekSummary
import ru.jaltatec.core.networking.models.Zone
import ru.jaltatec.core.networking.requests.CommunityTypesRequest
import ru.jaltatec.core.networking.requests.LikesRequest
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.responses.Post
import ru.jaltatec.core.networking.responses.PostIndicator
import ru.jaltatec.core.networking.responses.PostIndicatorsWrapper
import ru.jaltatec.core.networking.wrappers.FeedClubInvitation
import ru.jaltatec.core.networking.wrappers.FeedImportantWorkWrapper
import ru.jaltatec.core.networking.wrappers.FeedLoadingErrorItem
import ru.jaltatec.core.networking.wrappers.FeedPostWrapper
import ru.jaltatec.core.networking.wrappers.FeedTeacherLessonComment
import ru.jaltatec.core.networking.wrappers.FeedTopicInvitation
import ru.jaltatec.core.networking.wrappers.FeedWeekSummaryWrapper
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.app.core.utils.AppMetricaDataHelper
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.IAvatarChangeProvider
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.INewContentIndicatorsProvider
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.RatingTabsAdapter
import ru.jaltatec.app.ui.main.sections.feed.data.EmptyListItem
import ru.jaltatec.app.ui.main.sections.feed.data.FeedAskTeacherWrapper
import ru.jaltatec.app.ui.main.sections.feed.data.FeedClubInvitationInProgressItem
import ru.jaltatec.app.ui.main.sections.feed.data.FeedClubInvitationItem
import ru.jaltatec.app.ui.main.sections.feed.data.FeedClubInvitationSuccessItem
import ru.jaltatec.app.ui.main.sections.feed.data.FeedGiftWidgetsWrapper
import ru.jaltatec.app.ui.main.sections.feed.data.FeedRequestData
import ru.jaltatec.app.ui.main.sections.feed.data.FeedTopicInvitationItem
import ru.jaltatec.app.ui.main.sections.feed.data.FeedTopicInvitationProgressItem
import ru.jaltatec.app.ui.main.sections.feed.data.FeedTopicInvitationSuccessItem
import ru.jaltatec.core.networking.LoadingErrorItem
import ru.jaltatec.app.ui.main.sections.feed.repositories.FeedRepository
import ru.jaltatec.core.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedView
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.data.RatingsWrapperItem
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.recentMarks.data.FeedEmptyRecentMarksItem
import ru.jaltatec.app.ui.main.sections.post.presenters.PostPipeline
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import ru.jaltatec.core.networking.Period
import ru.jaltatec.core.utils.DefaultZoneProvider
import ru.jaltatec.core.utils.SferumSelectedChatProvider
import ru.jaltatec.gifts.GiftsPipeline
import ru.jaltatec.high_five.data.HighFiveState
import ru.jaltatec.high_five.main.HighFivePipeline

/**
 * Work starts in init, before any view is attached. Every view call goes through view?, so results
 * that arrive with no view attached change no screen.
 */
class FeedPresenter(
    private val repository: FeedRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository,
    val subscriptionStateProvider: ISubscriptionStateProvider,
    private val postPipeline: PostPipeline,
    private val newContentIndicatorsProvider: INewContentIndicatorsProvider,
    private val contextPersonProvider: IContextPersonProvider,
    private val avatarChangeProvider: IAvatarChangeProvider,
    private val applicationContext: Context,
    private val defaultZoneProvider: DefaultZoneProvider,
    sferumSelectedChatProvider: SferumSelectedChatProvider,
    private val highFivePipeline: HighFivePipeline,
    private val giftsPipeline: GiftsPipeline,
) : BasePresenter<FeedView>() {

    /**
     * Holds the schedule last passed to handleSchedule. The auto-updater reuses the schedule it
     * captured rather than reading this field.
     */
    private var schedule: FeedSchedule? = null
    /**
     * Kept even when the map cannot draw yet, so onMapReady can draw zones and the child's
     * position once the map is ready.
     */
    private var childLastLocationInfo: ChildLocationInfo? = null
    /**
     * Compared by equality in onPersonChanged to tell a real switch of person from a repeated
     * emission of the same one.
     */
    private var currentContextPerson: ContextPerson? = null
    /**
     * Local outcome of the club invitation action. Null renders the same as NotDefined in
     * mapClubInvitation, and requestImportant keeps the value only while it is InProgress.
     */
    private var invitationState: InvitationState? = null
    /**
     * Same role as invitationState, but for the topic auto-subscription card that
     * mapTopicInvitation draws.
     */
    private var invitationTopicState: InvitationTopicState? = null
    /**
     * Kept apart from compositeDisposable so the next attach can dispose this subscription before
     * making a new one.
     */
    private var feedResponseDisposable: Disposable? = null
    /**
     * Same re-attach handling as feedResponseDisposable, for the context person subscription.
     */
    private var contextPersonDisposable: Disposable? = null
    /**
     * Becomes true after the first location display and is never reset, so only the first marker
     * or camera move is animated.
     */
    private var mapAnimationWasShown: Boolean = false
    /**
     * Limits the onboarding screen to one showing per presenter instance, however often the person
     * emits.
     */
    private var onboardingWasShown: Boolean = false
    /**
     * URLs of onboarding images still waiting for a successful preload. The list is replaced on
     * every preload pass.
     */
    private var onBoardingPreloadImageUrls: MutableList<String> = mutableListOf()

    /**
     * Each value triggers one feed request through combineLatest in observeRequestDataChanges. The
     * Boolean itself is never read.
     */
    private val refreshSubject = BehaviorSubject.create<Boolean>()

    /**
     * Main-looper handler that holds at most one pending schedule update, because handleSchedule
     * and destroy clear all its callbacks first.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * These subscriptions live for the whole presenter, unlike the two renewed in onAttachView.
     * refreshData puts the first value into refreshSubject, but no request leaves until
     * contextPersonSubject has also emitted, since combineLatest needs a value from each source.
     */
    init {
        observePostChanges()
        observeMarkIndicatorsChanges()
        observePaymentStateChanges()
        observeAvatarChanges()
        observeHighFiveChanges()
        observeGiftsChanges()
        observeRequestDataChanges()
        refreshData()
    }

    /**
     * Only the person and last-response subscriptions are renewed per attach, and each disposes
     * its previous one first so handlers are not doubled.
     */
    override fun onAttachView(view: FeedView, viewLifecycle: Lifecycle) {
        super.onAttachView(view, viewLifecycle)
        observeContextPerson()
        observeFeedResponseData()
    }

    private fun observeContextPerson() {
        contextPersonDisposable?.dispose()
        // Errors from the person stream are swallowed, so a failed emission leaves the header as
        // it was.
        contextPersonDisposable = contextPersonProvider.contextPersonSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPersonChanged(it) }) {
            }
        contextPersonDisposable?.let { compositeDisposable.add(it) }
    }

    /**
     * The empty UserFeedResponse clears the previous person's items through
     * observeFeedResponseData. The very first person, seen while currentContextPerson is still
     * null, clears nothing. The header, image preload and onboarding check run on every emission,
     * even when the same person repeats.
     */
    private fun onPersonChanged(contextPerson: ContextPerson) {
        if (currentContextPerson != contextPerson) {
            if (currentContextPerson != null) {
                repository.lastFeedResponseSubject.onNext(UserFeedResponse())
            }
            currentContextPerson = contextPerson
        }

        val currentContextPersonId = contextPerson.personId
        // Keeps at most one other person: the one with the smallest personId. For persons 5, 7 and
        // 9 with 7 current, the list is [5]. A missing user context gives null.
        val otherContextPersons = settingsRepository.getUserContext()?.contextPersons
            ?.filter { it.personId != currentContextPersonId }?.sortedBy { it.personId }?.take(1)

        view?.displayOtherPersons(otherContextPersons)
        view?.displayPerson(contextPerson)
        preloadOnBoardingImages()
        checkOnBoardingShowReason()
    }

    private fun observeFeedResponseData() {
        // The previous subscription is disposed before resubscribing, so one attach never leaves
        // two handlers redrawing the screen.
        if (feedResponseDisposable != null && feedResponseDisposable?.isDisposed == false) {
            feedResponseDisposable?.dispose()
        }
        // Every value goes through handleImportantResponse, including the empty response pushed on
        // a person switch. That call redraws both the item list and the header blocks.
        feedResponseDisposable = repository
            .lastFeedResponseSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleImportantResponse(it) }) {
                view?.showError(it)
            }
        feedResponseDisposable?.let { compositeDisposable.add(it) }
    }

    /**
     * A change of payment state asks for a new feed, because hidden blocks and paywalled items
     * depend on subscriptionStateProvider.paymentState.
     */
    private fun observePaymentStateChanges() {
        compositeDisposable.add(subscriptionStateProvider
            .subscriptionStateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refreshData() }) {
                view?.showError(it)
            })
    }

    /**
     * The three high-five streams are each forwarded to their own repository update method. Errors
     * on any of them are ignored.
     */
    private fun observeHighFiveChanges() {
        compositeDisposable.add(highFivePipeline.highFiveSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ repository.updateHighFive(it) }) {
            })
        compositeDisposable.add(highFivePipeline.highFiveRatingSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ repository.updateHighFiveRating(it) }) {
            })
        compositeDisposable.add(highFivePipeline.highFiveRenewalSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ repository.updateHighFiveRenewal(it) }) {
            })
    }

    /**
     * Only a true value marks the new gifts as viewed, and false values are dropped.
     */
    private fun observeGiftsChanges() {
        compositeDisposable.add(giftsPipeline.newGiftsViewedSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewed ->
                if (viewed) repository.markNewGiftsAsViewed()
            }) {
            })
    }

    /**
     * The map is cleared before every redraw so zones missing from the new info do not linger. A
     * null info leaves the map empty. The camera is not focused here because focusCamera is false.
     */
    private fun displayUserZonesAndLocation(childLocationInfo: ChildLocationInfo?) {
        view?.clearZonesAndLocation()
        if (childLocationInfo == null) return
        val userZones = childLocationInfo.zones
        showUserZones(userZones ?: emptyList(), focusCamera = false)
        val lastLocation = buildLastLocation(childLocationInfo)
        view?.showChildLastLocation(lastLocation, !mapAnimationWasShown)
        mapAnimationWasShown = true
    }

    // Если последнее местоположение отсутствует, подставляется точка школьной зоны с минимальным id,
    // а при отсутствии такой зоны - точка по умолчанию.
    private fun buildLastLocation(childLocationInfo: ChildLocationInfo): ChildLocationInfo {
        // Picks school zones case-insensitively, then the smallest id, with a null id sorted last.
        // For school zones with ids 12, null and 7, zone 7 is chosen.
        val basisZone = childLocationInfo.zones?.filter { it.zoneType.equals("School", ignoreCase = true) }
            ?.minByOrNull { it.id ?: Long.MAX_VALUE }

        val basisLocation = if (basisZone == null)
            // The chosen school zone must carry latitude and longitude, because both are
            // force-unwrapped. With no school zone, the default zone is used.
            Location(0, defaultZoneProvider.defaultZone.latitude, defaultZoneProvider.defaultZone.longitude, null, 0f, 0f, null, null, 0.0, null)
        else Location(0, basisZone.latitude!!, basisZone.longitude!!, null, 0f, 0f, null, null, 0.0, null)

        // A lastLocation that is present is returned untouched. Only a missing one gets the basis
        // point.
        return if (childLocationInfo.lastLocation == null)
            childLocationInfo.copy(lastLocation = basisLocation)
        else childLocationInfo
    }

    /**
     * Draws every zone. The camera moves only when focusCamera is true, and then it animates only
     * before the first location display.
     */
    private fun showUserZones(userZones: List<Zone>, focusCamera: Boolean) {

        for (zone in userZones) {
            view?.showUserZone(zone)
        }

        if (focusCamera) {
            // With no school zone, the first zone of any type is used. Missing coordinates become
            // 0.0, and the zoom level is 13.
            val basisZone = userZones.filter { it.zoneType.equals("School", ignoreCase = true) }
                .minByOrNull { it.id ?: Long.MAX_VALUE } ?: userZones.firstOrNull()

            if (basisZone != null) {
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    LatLng(basisZone.latitude ?: 0.0, basisZone.longitude ?: 0.0), 13f)
                view?.focusCamera(cameraUpdate, !mapAnimationWasShown)
            }
        }
    }

    /**
     * Public trigger for a new feed request. Several calls within 300 ms collapse into one request
     * through the debounce in observeRequestDataChanges.
     */
    fun refreshData() {
        refreshSubject.onNext(true)
    }

    private fun observeRequestDataChanges() {
        // combineLatest emits again whenever either the person or the refresh signal emits, using
        // the latest of both. Only the person value is read. A person with no group yields a null
        // groupId, and requestImportant then skips the request.
        val disposable = Observable.combineLatest(
            listOf(contextPersonProvider.contextPersonSubject, refreshSubject)
        ) { values ->
            val contextPerson = values[0] as ContextPerson
            FeedRequestData(contextPerson.personId, contextPerson.group?.id)
        }
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({ requestImportant(it) }) {
                view?.showError(it)
            }
        compositeDisposable.add(disposable)
    }

    private fun requestImportant(params: FeedRequestData) {
        // Finished outcomes (Invited, Declined) are dropped before each request, so the next
        // response shows the server's invitation afresh. Only an action still InProgress keeps its
        // state. The reset happens even when the request is then skipped for missing ids.
        invitationState = invitationState?.takeIf { it.state == InvitationState.State.InProgress }
        invitationTopicState = invitationTopicState?.takeIf { it.state == InvitationTopicState.State.InProgress }
        // Without both ids there is no feed to ask for.
        val personId = params.personId ?: return
        val groupId = params.groupId ?: return
        // The screen is drawn only from repository.lastFeedResponseSubject in
        // observeFeedResponseData; the success value only tells the indicators what is new (the
        // cache's later copies come from the indicators themselves and would echo back to them).
        // retryManager decides per error: an emission from its observable resubscribes and
        // repeats the request, and an error from it ends the chain into showError. doFinally
        // hides the progress on success, error or disposal alike.
        compositeDisposable.add(repository.getFeed(personId = personId, groupId = groupId)
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.displayProgress(true) }
            .doFinally { view?.displayProgress(false) }
            .subscribe({ checkNewContent(it) }) {
                view?.showError(it)
            })
    }

    /**
     * A null response skips rendering, but deeplink sharing still runs. With no user id, the
     * Kotlin toString of null passes the text "null".
     */
    private fun handleImportantResponse(response: UserFeedResponse?) {
        if (response != null) {
            handleFeed(response)
            handleState(response)
            logFeedWidget(response)
        }

        val userContext = settingsRepository.getUserContext()
        val userId = userContext?.info?.userId

        view?.handleDeeplinkSharing(userId.toString())
    }

    /**
     * The header blocks are filled in a fixed order: location, then the push counter taken from
     * the location info, then schedule, then homework.
     */
    private fun handleState(response: UserFeedResponse) {
        handleLocation(response.childLocationInfo)
        handlePushCounter(response.childLocationInfo?.pushCounter)
        handleSchedule(response.schedule)
        handleHomeworkProgress(response.homeworksProgress)
    }

    private fun handleLocation(childLocationInfo: ChildLocationInfo?) {
        // Stored before the map check, so a map that becomes ready later can still draw this info
        // through onMapReady.
        childLastLocationInfo = childLocationInfo
        if (view?.canDisplayZonesAndLocations() == true) {
            displayUserZonesAndLocation(childLocationInfo)
        }

        if (childLocationInfo != null) {
            val trackerProblem = childLocationInfo.trackerProblem
            // A tracker problem takes precedence: it replaces the location state line entirely.
            if (trackerProblem != null) {
                view?.showTrackerProblems(trackerProblem)
            } else {
                val timestamp = childLocationInfo.lastLocation?.timestamp
                val time = DateFormat.format(timestamp, "HH:mm")
                val contextPerson = settingsRepository.lastSelectedPerson()
                val personName = contextPerson?.firstName

                // Each state decides which extras the line shows. USER_NOT_LINKED shows the
                // person's first name, or an empty name when no person is stored. IN_POINT and
                // KID_TRACKER_VALUE_EXP show the "HH:mm" time. IN_ZONE shows the time and the
                // current zone's name. Every other state shows the bare state.
                val locationState = childLocationInfo.getLocationState()
                when (locationState) {
                    LocationState.USER_NOT_LINKED ->  view?.displayLocationState(
                        visibility = true,
                        state = locationState,
                        time = null,
                        zone = null,
                        personName = personName ?: ""
                    )
                    LocationState.IN_POINT -> view?.displayLocationState(time = time, visibility = true, state = locationState, zone = null, personName = null)
                    LocationState.IN_ZONE -> view?.displayLocationState(visibility = true, state = locationState, time = time, zone = childLocationInfo.currentZone()?.name, personName = null)
                    LocationState.KID_TRACKER_VALUE_EXP -> view?.displayLocationState(visibility = true, state = locationState, time = time, zone = null, personName = null)
                    else -> view?.displayLocationState(visibility = true, state = locationState, time = null, zone = null, personName = null)
                }
            }
        } else view?.displayLocationState(visibility = false, state = null, time = null, zone = null, personName = null)
    }

    /**
     * With no counter, the container is hidden and all values are passed as null.
     */
    private fun handlePushCounter(pushCounter: PushCounter?) {
        if (pushCounter == null) view?.displayPushCounter(containerVisibility = false, null, null, null)
        else {
            val isFreePushes = pushCounter.freePushes != null

            // With free pushes, the text is left over total, so 3 left of 10 gives "3/10". Without
            // them, it is the missed count, for example "4".
            val counterState = if (isFreePushes) "${pushCounter.freePushes?.leftCount}/" +
                    "${pushCounter.freePushes?.totalCount}" else "${pushCounter.missedPushCount}"

            // The mood comes from the free-push data's mood name. Counting missed pushes always
            // uses the mood "Bad".
            val counterMood = if (isFreePushes) pushCounter.freePushes?.mood?.name
            else "Bad"

            view?.displayPushCounter(containerVisibility = true, isFreePushes, counterState, counterMood)
        }
    }

    private fun handleHomeworkProgress(homeworksProgress: DayHomeWorksProgress?) {
        // A missing progress counts as 0 homeworks, which hides the block, because visibility
        // needs a count above 0.
        val homeworksNumber = homeworksProgress?.totalLessonsWithHomeworksCount ?: 0
        // The count serves both to pick the plural form and as the number formatted into it.
        val hwState = applicationContext.resources.getQuantityString(
            R.plurals.n_homeworks_on_tomorrow,
            homeworksNumber, homeworksNumber
        )

        view?.displayHomeworkState(homeworksNumber > 0, homeworksNumber.toString(), hwState, homeworksProgress, hideAllHomeworks())
    }

    // An experiment may hide a block from an unpaid user; the screen then offers the subscription.
    private fun hideAllMarks(): Boolean =
        settingsRepository.getUserContext()?.experiments?.hideAllMarksExperimentEnabled() ?: false && !subscriptionStateProvider.paymentState

    /**
     * As for marks, a missing user context or experiment list counts as off, so nothing is hidden.
     * A true paymentState never hides anything.
     */
    private fun hideAllHomeworks(): Boolean =
        settingsRepository.getUserContext()?.experiments?.hideAllHomeworksExperimentEnabled() ?: false && !subscriptionStateProvider.paymentState

    private fun hideAllSchedule(): Boolean =
        settingsRepository.getUserContext()?.experiments?.hideAllScheduleExperimentEnabled() ?: false && !subscriptionStateProvider.paymentState

    private fun handleSchedule(schedule: FeedSchedule?) {
        // Clearing every pending callback first keeps a single auto-update loop alive. It also
        // drops a loop still running for an older schedule.
        handler.removeCallbacksAndMessages(null)
        this.schedule = schedule
        val currentDateTime = OffsetDateTime.now()
        // The state is computed once from the current time and passed on, so the branch and its
        // text agree. A state outside the six handled here, null included, draws nothing, but the
        // auto-updater still starts.
        val lessonsState = schedule?.getLessonsState(currentDateTime)
        if (schedule != null) when (lessonsState) {
            FeedSchedule.LessonsState.LESSONS_NOT_STARTED -> lessonsNotStarted(
                schedule, lessonsState
            )
            FeedSchedule.LessonsState.LESSONS_PROCEED -> lessonProceed(
                schedule, currentDateTime, lessonsState
            )
            FeedSchedule.LessonsState.BREAK_PROCEED -> breakProceed(
                schedule, currentDateTime, lessonsState
            )
            FeedSchedule.LessonsState.LESSONS_ARE_OVER -> lessonsAreOver(schedule, lessonsState)
            FeedSchedule.LessonsState.NO_LESSONS -> noLessons(schedule, lessonsState)
            FeedSchedule.LessonsState.NO_LESSONS_TIME -> noLessonsTime(schedule, lessonsState)
            else -> {}
        }

        if (schedule != null) startAutoUpdater(schedule)
        // A missing schedule hides the block and starts no auto-update, which ends any running
        // loop.
        if (schedule == null) view?.displayScheduleState(visibility = false, labelText = "", text = "", schedule = null, state = null, scheduleHidden = hideAllSchedule())
    }

    private fun lessonsNotStarted(schedule: FeedSchedule, lessonState: FeedSchedule.LessonsState?) {
        val lesson = schedule.getFirstTodayLesson()
        // Hours that are null or empty fall back to formatting the lesson's startTime and endTime.
        // Otherwise the ready-made time strings from hours are used, and a null result becomes "".
        val startUrok = if (lesson?.hours?.isEmpty() != false) DateFormat.format(lesson?.startTime, "HH:mm")
            ?: "" else lesson.hours?.startTimeString ?: ""
        val endUrok = if (lesson?.hours?.isEmpty() != false) DateFormat.format(lesson?.endTime, "HH:mm")
            ?: "" else lesson.hours?.endTimeString ?: ""
        val urok = applicationContext.getString(R.string.soon_n_lesson, lesson?.number)
        val subject = lesson?.subject?.name ?: ""
        // For start "08:30", end "09:15" and subject "Math", the text is "08:30-09:15. Math". An
        // empty end gives "08:30-", which is cut to "08:30. Math". Both empty give ". Math".
        val timeAndSubject = "$startUrok-$endUrok".trim().removeSuffix("-").plus(". $subject")
        view?.displayScheduleState(
            visibility = true,
            labelText = urok ?: "",
            text = timeAndSubject,
            schedule = schedule,
            state = lessonState,
            scheduleHidden = hideAllSchedule()
        )
    }

    private fun breakProceed(
        schedule: FeedSchedule,
        currentDateTime: OffsetDateTime,
        lessonState: FeedSchedule.LessonsState?
    ) {
        // During a break, the label announces the next lesson after the current time, using the
        // same time text rules as lessonsNotStarted.
        val lesson = schedule.getNextTodayLesson(currentDateTime)
        val startUrok = if (lesson?.hours?.isEmpty() != false) DateFormat.format(lesson?.startTime, "HH:mm")
            ?: "" else lesson.hours?.startTimeString ?: ""
        val endUrok = if (lesson?.hours?.isEmpty() != false) DateFormat.format(lesson?.endTime, "HH:mm")
            ?: "" else lesson.hours?.endTimeString ?: ""
        val urok = applicationContext.getString(R.string.soon_n_lesson, lesson?.number)
        val subject = lesson?.subject?.name ?: ""
        val timeAndSubject = "$startUrok-$endUrok".trim().removeSuffix("-").plus(". $subject")
        view?.displayScheduleState(
            visibility = true,
            labelText = urok ?: "",
            text = timeAndSubject,
            schedule = schedule,
            state = lessonState,
            scheduleHidden = hideAllSchedule()
        )
    }

    private fun lessonProceed(
        schedule: FeedSchedule,
        currentDateTime: OffsetDateTime,
        lessonState: FeedSchedule.LessonsState?
    ) {
        // During a lesson, the lesson found for the current time is shown, with the now_n_lesson
        // label instead of soon_n_lesson.
        val lesson = schedule.getLessonByTime(currentDateTime)
        val startUrok = if (lesson?.hours?.isEmpty() != false) DateFormat.format(lesson?.startTime, "HH:mm")
            ?: "" else lesson.hours?.startTimeString ?: ""
        val endUrok = if (lesson?.hours?.isEmpty() != false) DateFormat.format(lesson?.endTime, "HH:mm")
            ?: "" else lesson.hours?.endTimeString ?: ""
        val urok = applicationContext.getString(R.string.now_n_lesson, lesson?.number)
        val subject = lesson?.subject?.name ?: ""
        val timeAndSubject = "$startUrok-$endUrok".trim().removeSuffix("-").plus(". $subject")
        view?.displayScheduleState(
            visibility = true,
            labelText = urok ?: "",
            text = timeAndSubject,
            schedule = schedule,
            state = lessonState,
            scheduleHidden = hideAllSchedule()
        )
    }

    private fun lessonsAreOver(schedule: FeedSchedule, lessonState: FeedSchedule.LessonsState?) {
        val lesson = schedule.getLastTodayLesson()
        // Unlike the other branches, this one checks only that hours is non-null, not whether it
        // is empty, before using endTimeString.
        val endUrok = if (lesson?.hours != null) lesson.hours?.endTimeString
        else DateFormat.format(schedule.getLastTodayLesson()?.endTime, "HH:mm")
        val overTime =
            applicationContext.getString(R.string.lessons_are_over_at, endUrok)

        val hasLessonsTomorrow = schedule.hasLessonsTomorrow()

        // With lessons tomorrow, the text is the plural count of tomorrowLessons, with null
        // counted as 0. Otherwise it is the no_lessons_tomorrow string.
        val forStudy = if (hasLessonsTomorrow) {
            val tomorrowLessons = schedule.tomorrowLessons?.size ?: 0
            applicationContext.resources.getQuantityString(
                R.plurals.tomorrow_n_lessons,
                tomorrowLessons,
                tomorrowLessons
            )
        } else applicationContext.getString(R.string.no_lessons_tomorrow)

        view?.displayScheduleState(
            visibility = true,
            labelText = overTime ?: "",
            text = forStudy ?: "",
            schedule = schedule,
            state = lessonState,
            scheduleHidden = hideAllSchedule()
        )
    }

    private fun noLessons(schedule: FeedSchedule, lessonState: FeedSchedule.LessonsState?) {
        val hasLessonsTomorrow = schedule.hasLessonsTomorrow()

        // There are three outcomes. With lessons tomorrow, it shows "no lessons today" and
        // tomorrow's count. Otherwise, with a known next lesson date, it shows the "d MMMM" and
        // "EEE" forms of that date. Otherwise it shows the text for no lessons today and tomorrow.
        // The label stays empty in all three.
        if (hasLessonsTomorrow) {
            val noUrokovSegodnya = applicationContext.getString(R.string.no_lessons_today_1)
            val tomorrowLessons = schedule.tomorrowLessons?.size ?: 0
            val forStudy = applicationContext.resources.getQuantityString(
                R.plurals.tomorrow_n_lessons,
                tomorrowLessons,
                tomorrowLessons
            )
            view?.displayScheduleState(
                visibility = true,
                labelText = "",
                text = "$noUrokovSegodnya. $forStudy",
                schedule = schedule,
                state = lessonState,
                scheduleHidden = hideAllSchedule()
            )
        } else {
            if (schedule.nextLessonDate != null) {
                val forStudy = applicationContext.getString(
                    R.string.to_study_in,
                    DateFormat.format(schedule.nextLessonDate, "d MMMM"),
                    DateFormat.format(schedule.nextLessonDate, "EEE")
                )
                view?.displayScheduleState(
                    visibility = true,
                    labelText = "",
                    text = forStudy ?: "",
                    schedule = schedule,
                    state = lessonState,
                    scheduleHidden = hideAllSchedule()
                )
            } else {
                val forStudy = applicationContext.getString(R.string.no_lessons_today_and_tomorrow)
                view?.displayScheduleState(
                    visibility = true,
                    labelText = "",
                    text = forStudy ?: "",
                    schedule = schedule,
                    state = lessonState,
                    scheduleHidden = hideAllSchedule()
                )
            }
        }
    }

    private fun noLessonsTime(schedule: FeedSchedule, lessonState: FeedSchedule.LessonsState?) {
        val lesson = schedule.getFirstTodayLesson()
        val lessonSubject = lesson?.subject?.name ?: ""
        // The plural form is chosen by today's lesson count, with null counted as 0. The first
        // lesson's number, 0 when missing, and its subject are then added.
        val lessonsToday = applicationContext.resources.getQuantityString(
            R.plurals.now_n_lessons,
            schedule.todayLessons?.size ?: 0,
            schedule.todayLessons?.size
        )
        val lessonTime = applicationContext.getString(R.string.n_lesson_s, lesson?.number ?: 0, lessonSubject)
        view?.displayScheduleState(
            visibility = true,
            labelText = "",
            text = "$lessonsToday. $lessonTime",
            schedule = schedule,
            state = lessonState,
            scheduleHidden = hideAllSchedule()
        )
    }

    /**
    recounting schedule
    because without this schedule status doesn't recounting
     */
    private fun startAutoUpdater(schedule: FeedSchedule) {
        // handleSchedule clears the handler and calls startAutoUpdater again, so this is a loop of
        // one pending callback. Every 20 seconds it re-derives the lessons state from the current
        // time with the same schedule, until a new response replaces it or destroy clears it.
        handler.postDelayed({
            try {
                handleSchedule(schedule)
            } catch (e: Exception) {
                // The exception is printed and not rethrown. If it happens before handleSchedule
                // reaches startAutoUpdater, no further update is scheduled.
                e.printStackTrace()
            }
        }, 20 * 1000)
    }

    private fun handleFeed(response: UserFeedResponse) {
        // The rating setting is read anew on every render, so a changed setting applies at the
        // next redraw of the list.
        val ratingEnabled = settingsRepository.getMainRatingSetting()
        val items = flattenResponse(response, ratingEnabled)
        view?.showItems(items, subscriptionStateProvider.paymentState)
    }

    /**
     * Runs on the request's own result and flattens it the same way as handleFeed. Ids taken from
     * the items shown are then passed to the indicators provider.
     */
    private fun checkNewContent(response: UserFeedResponse) {
        val ratingEnabled = settingsRepository.getMainRatingSetting()
        val items = flattenResponse(response, ratingEnabled)

        val postIds = mutableListOf<Long>()
        // Only posts with isNew true count, and a null post id is recorded as 0.
        items.filterIsInstance<Post>()
            .filter { it.isNew == true }
            .forEach { postIds.add(it.id ?: 0) }
        newContentIndicatorsProvider.updatePostIds(postIds)

        val markIds = mutableListOf<Long>()
        // Wrappers whose content isNew is true or null contribute their marks. Only an explicit
        // false is skipped. A mark with a null id is recorded as 0.
        items.filterIsInstance<FeedRecentMarksWidget>()
            .flatMap { it.recentMarkWrappers.orEmpty() }
            .filterIsInstance<FeedRecentMarkWrapper>()
            .filterNot { it.content?.isNew == false }
            .flatMap { it.content?.marks.orEmpty() }
            .forEach { markIds.add(it.id ?: 0) }
        newContentIndicatorsProvider.updateMarksIds(markIds)
    }

    /**
     * Соединить элементы ленты по группам, добавить что нужно, отбросить лишнее
     */
    private fun flattenResponse(response: UserFeedResponse, ratingEnabled: Boolean): List<FeedItem> {
        // The list is built in a fixed order: the recent marks widget, the widgets row, the gift
        // widgets, the banner, and then the merged feed elements. The empty placeholder, when
        // needed, goes last.
        val mergedItems = mergeFeedElements(response)

        val list = mutableListOf<Any>()

        // True only when the experiment reports false. A missing context or experiment list makes
        // it false, which picks the other empty-feed text.
        val ratingsScreenAvailable = settingsRepository.getUserContext()?.experiments?.ratingsTurnOffExperimentEnabled()?.not()?:false
        // The period is handed to the empty-marks placeholder. The person is read straight from
        // the subject's current value.
        val currentOrFirstExistsPeriod = contextPersonProvider.contextPersonSubject.value
            ?.reportingPeriodGroup
            ?.currentOrFirstExistsPeriod
        val marksList = flattenRecentMarksList(
            recentMarkWrappers = response.recentMarks,
            period = currentOrFirstExistsPeriod
        )
        // The marks widget is always the first item, even when it holds no marks.
        list.add(marksList)

        // The widgets row: period results, the rating block (only when the server sent a widget
        // and the user's rating setting is on), high fives, group heroes and limited gifts.
        val widgets = flattenWidgets(response, ratingEnabled)
        if (widgets.isNotEmpty()) {
            list.add(RatingsWrapperItem(widgets))
        }

        // Each gifts entry contributes up to five parts, in the order new gifts, birthday,
        // holiday, send gifts, show gifts. Null parts are skipped, and the wrapper is added only
        // when one part remains.
        val gifts = response.gifts.orEmpty().flatMap {
            listOfNotNull(it.newGifts, it.birthday, it.holiday, it.sendGifts, it.showGifts)
        }
        if (gifts.isNotEmpty()) {
            list.add(FeedGiftWidgetsWrapper(gifts))
        }

        // With rating on, any banner is shown. With rating off, only internal banners are kept,
        // and not those leading to RatingDetailsScreen. External banners are then dropped.
        response.adaptiveBanner?.let { banner ->
            when {
                ratingEnabled -> list += banner
                !ratingEnabled && banner.linkType == "Internal" && banner.internalLink != "RatingDetailsScreen" -> list += banner
            }
        }
        // Important works and posts are unwrapped to their content, while week summaries, teacher
        // comments and ask-teacher items stay wrapped. Element types not listed add nothing.
        for (item in mergedItems) {
            when (item) {
                is FeedWeekSummaryWrapper -> list += item
                is FeedImportantWorkWrapper -> {
                    list += item.content
                }
                is FeedPostWrapper -> list += item.content
                is FeedTeacherLessonComment -> {
                    list += item
                }
                is FeedClubInvitation -> {
                    // Club invitations appear only when the post invitation setting is on and the
                    // community invitation experiment is enabled. Topic invitations need the same
                    // setting and their own experiment.
                    if(settingsRepository.getPostInvitationShown() && settingsRepository.getUserContext()?.experiments?.communityInvitationExperimentEnabled() == true) {
                        item.content?.let { list.addAll(mapClubInvitation(it)) }
                    }
                }
                is FeedTopicInvitation -> {
                    if(settingsRepository.getPostInvitationShown() && settingsRepository.getUserContext()?.experiments?.publicAutoSubscribeMobileExperimentEnabled() == true){
                        item.content?.let { list.addAll(mapTopicInvitation(it)) }
                    }
                }
                is FeedAskTeacher -> item.content?.let { askTeacher ->
                    list += FeedAskTeacherWrapper(askTeacher)
                }
                is FeedLoadingErrorItem -> {
                    list += item.content
                }
            }
        }


        // Only week summaries, important works wrappers, posts, teacher comments and loading
        // errors count as content. Marks, widgets, gifts, banners, invitations and ask-teacher
        // items do not stop the placeholder from appearing.
        val itemsList = list.filter {
            it is FeedWeekSummaryWrapper ||
                    it is FeedImportantWorksWrapper ||
                    it is Post ||
                    it is FeedTeacherLessonComment ||
                    it is LoadingErrorItem
        }
        if (itemsList.isEmpty()) {
            val res = if (ratingsScreenAvailable) R.string.no_news_text_1 else R.string.no_news_text
            list += EmptyListItem(
                res,
                R.drawable.meditation
            )
        }

        return list as List<FeedItem>
    }

    private fun flattenRecentMarksList(
        recentMarkWrappers: List<FeedRecentMarkWrapper>?,
        period: Period?
    ) : FeedRecentMarksWidget{
        val list = mutableListOf<FeedItem>()

        // A null wrapper list yields an empty widget with no placeholder. An empty list adds
        // FeedEmptyRecentMarksItem. Otherwise the wrappers that are FeedItem are kept.
        if (recentMarkWrappers != null) {
            list.addAll(recentMarkWrappers.filterIsInstance<FeedItem>())
        }

        if (recentMarkWrappers != null) {
            if (recentMarkWrappers.isEmpty()) {
                list.add(FeedEmptyRecentMarksItem(period))
            }
        }
        return FeedRecentMarksWidget(list, hideAllMarks())
    }

    /**
     * Widgets are added in a fixed order: period results, rating events, high five, high five
     * rating, high five renewal, group heroes, then every limited gift. Rating events are added
     * only when the response has a rating widget and rating is enabled.
     */
    private fun flattenWidgets(response: UserFeedResponse, ratingEnabled: Boolean): List<FeedItem> {
        val widgets = mutableListOf<FeedItem>()
        response.periodResultsWidget?.let { widgets += it }
        val ratingWidget = response.ratingWidget
        if (ratingWidget != null && ratingEnabled) {
            widgets.addAll(flattenRatingWidgetList(ratingWidget))
        }
        response.highFiveWidget?.widget?.let { widgets += it }
        response.highFiveRatingWidget?.widget?.let { widgets += it }
        response.highFiveRenewalWidget?.getWidget()?.let { widgets += it }
        response.groupHeroesWidget?.getWidgetState()?.let { widgets += it }
        response.limitedGifts?.let { widgets.addAll(it) }
        return widgets
    }


    private fun flattenRatingWidgetList(rating: FeedRatingWidgetList): List<FeedItem> {

        val ratingList = mutableListOf<FeedItem>()

        // Colors and list positions are written into the response objects themselves, so
        // flattening the same response again writes the same values again.
        mapRankingPlacesWithColor(rating)
        // Positions are 1-based and count the subject widgets without a personal rating too. For
        // [a, -, b], a gets 1 and b gets 3.
        rating.subjectAccentWidgets?.forEachIndexed { index, value ->
            value.personalRatingBySubject?.listPosition = index + 1
        }

        // The rating order is common group, common parallel, then each subject's personal rating,
        // group rating, reward, average change and marks correction. Null events are skipped.
        rating.commonGroupRatingEvent?.let(ratingList::add)
        rating.commonParallelRatingEvent?.let(ratingList::add)
        rating.subjectAccentWidgets?.forEach { accent ->
            listOfNotNull(accent.personalRatingBySubject, accent.groupRatingBySubject, accent.reward,
                accent.averageMarkChange, accent.marksCorrection).forEach(ratingList::add)
        }

        return ratingList
    }

    //Первое из мест других учеников - серое, остальные - жёлтые, место контекстного пользователя - фиолетовое
    private fun mapRankingPlacesWithColor(rating: FeedRatingWidgetList) {
        // For places [A, me, B, C], the others A, B and C are indexed 0 to 2, so A is grey and B
        // and C are yellow. Purple for "me" is set below.
        rating.commonGroupRatingEvent
            ?.rankingPlaces
            ?.filter { !it.isContextUser }
            ?.forEachIndexed { index, rankingPlace ->
                //first place with grey color
                val color = if (index == 0) FeedRankingPlace.RankingColor.Grey
                else FeedRankingPlace.RankingColor.Yellow
                rankingPlace.color = color
            }
        // Set after the loop above, which excluded the context user, so the context user's color
        // never comes from the grey or yellow rule.
        rating.commonGroupRatingEvent
            ?.rankingPlaces
            ?.find { it.isContextUser }
            ?.color = FeedRankingPlace.RankingColor.Purple
    }

    private fun mapClubInvitation(clubInvitation: ClubInvitation) : List<FeedItem> {

        val list = mutableListOf<FeedItem>()
        // Both the inviter and the public club are required. The force-unwraps below rely on this
        // check, and publicClub is read again for each of them.
        if (clubInvitation.inviter != null && clubInvitation.publicClub != null) {
            // The local state picks the card. Null or NotDefined gives the invite card with its
            // id. InProgress gives the progress card. Invited gives the success card. Declined
            // gives nothing at all, not even the post.
            when (invitationState?.state) {
                null, InvitationState.State.NotDefined ->  {
                    list += FeedClubInvitationItem(
                        clubInvitation.publicClub!!,
                        clubInvitation.inviter!!,
                        clubInvitation.invitationId
                    )
                    // In each visible state, the invitation's post, if any, follows the card,
                    // copied with the invitation id set.
                    clubInvitation.post?.let { post ->
                        list += post.copy(invitationId = clubInvitation.invitationId)
                    }
                }
                InvitationState.State.InProgress -> {
                    list += FeedClubInvitationInProgressItem(
                        club = clubInvitation.publicClub!!,
                        inviter = clubInvitation.inviter!!,
                    )
                    clubInvitation.post?.let { post ->
                        list += post.copy(invitationId = clubInvitation.invitationId)
                    }
                }
                InvitationState.State.Invited -> {
                    list += FeedClubInvitationSuccessItem(
                        club = clubInvitation.publicClub!!
                    )
                    clubInvitation.post?.let { post ->
                        list += post.copy(invitationId = clubInvitation.invitationId)
                    }
                }
                InvitationState.State.Declined -> {}
            }
        }
        return list
    }

    private fun mapTopicInvitation(topicInvitation: TopicInvitation) : List<FeedItem> {
        val list = mutableListOf<FeedItem>()
        // Nothing is drawn unless there is at least one topic. The states then map to the invite,
        // progress or success card, or to nothing when Declined.
        if (topicInvitation.topics?.isNotEmpty() == true) {
            when (invitationTopicState?.state) {
                null, InvitationTopicState.State.NotDefined -> {
                    list += FeedTopicInvitationItem(
                        topicInvitation.description,
                        topicInvitation.topics)
                }
                InvitationTopicState.State.InProgress -> {
                    list += FeedTopicInvitationProgressItem(
                        description = topicInvitation.description
                    )
                }
                InvitationTopicState.State.Invited -> {
                    list += FeedTopicInvitationSuccessItem()
                }
                InvitationTopicState.State.Declined -> {}
            }
        }
        return list
    }

    /**
     * Соединить элементы ленты в одну группу
     */
    private fun mergeFeedElements(response: UserFeedResponse): ArrayList<FeedElement> {
        // Regroups elements by type, whatever the server's order. For example, a server feed of
        // [summary, post, work] becomes [post, work, summary]. Types not listed are dropped.
        val itemList = ArrayList<FeedElement>()
        val postList = response.feed?.filterIsInstance<FeedPostWrapper>()
        val workList = response.feed?.filterIsInstance<FeedImportantWorkWrapper>()
        val weekSummaryList = response.feed?.filterIsInstance<FeedWeekSummaryWrapper>()
        val teacherList = response.feed?.filterIsInstance<FeedTeacherLessonComment>()
        val clubInvitationList = response.feed?.filterIsInstance<FeedClubInvitation>()
        val topicInvitationList = response.feed?.filterIsInstance<FeedTopicInvitation>()
        val askTeacherList = response.feed?.filterIsInstance<FeedAskTeacher>()
        // Only the first loading error is kept, and it is placed last.
        val loadingErrorItem =
            response.feed?.filterIsInstance<FeedLoadingErrorItem>()?.firstOrNull()

        //Дальнейший порядок расположения блоков важен

        postList?.let {
            if (postList.isNotEmpty()) postList.forEach { itemList.add(it) }
        }

        workList?.let {
            if (workList.isNotEmpty()) workList.forEach { itemList.add(it) }
        }

        weekSummaryList?.let {
            if (weekSummaryList.isNotEmpty()) weekSummaryList.forEach { itemList.add(it) }
        }

        teacherList?.let {
            if (teacherList.isNotEmpty()) teacherList.forEach { itemList.add(it) }
        }

        clubInvitationList?.let {
           if (clubInvitationList.isNotEmpty()) clubInvitationList.forEach { itemList.add(it) }
        }

        topicInvitationList?.let {
            if (topicInvitationList.isNotEmpty()) topicInvitationList.forEach{ itemList.add(it) }
        }

        askTeacherList?.let {
            if(askTeacherList.isNotEmpty()) askTeacherList.forEach { itemList.add(it) }
        }

        if (loadingErrorItem != null) {
            itemList.add(loadingErrorItem)
        }

        return itemList
    }

    /**
     * Отправить запрос на подтверждение прочтения
     */
    private fun sendMarkViewedEvent(recentMark: FeedRecentMark) {
        // Only a mark with isNew true and a non-empty marks list sends anything. A missing
        // selected person sends personId 0. On success the indicators are removed, and a failure
        // is ignored, leaving them in place.
        val contextPerson = settingsRepository.getSelectedPerson()

        if (recentMark.isNew == true) {
            val marks = recentMark.marks
            if (!marks.isNullOrEmpty()) {
                val markIdsArray = fetchMarkIds(marks)
                compositeDisposable.add(
                    repository.markMarksAsViewed(contextPerson?.personId ?: 0, markIdsArray)
                        .subscribeOn(Schedulers.io())
                        .retryWhen { errors ->
                            errors.flatMap { error ->
                                retryManager.observeRetry(
                                    error
                                )
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            markAsViewed(recentMark)
                        }, {
                        })
                )
            }
        }
    }

    /**
     * Пометить отметку как прочитанную
     */
    private fun markAsViewed(recentMark: FeedRecentMark) {
        // Indicators are removed by each mark's id (null becomes 0), while the request sent in
        // sendMarkViewedEvent carries itemId values.
        recentMark.marks?.forEach {
            newContentIndicatorsProvider.removeMarkId(it.id ?: 0)
        }
    }

    /**
     * Извлечь массив ID из списка отметок
     */
    private fun fetchMarkIds(marks: List<Mark>): Array<Long> {
        // Collects itemId, not id, in the same order as the marks.
        val marksIds = mutableListOf<Long>()
        marks.forEach {
            marksIds.add(it.itemId)
        }
        return marksIds.toTypedArray()
    }

    private fun openLessonDetails(importantWork: ImportantWork) {
        openLessonDetails(importantWork.lessonId, importantWork.subject?.name)
    }

    private fun openLessonDetails(lesson: FeedLessonWithComment) {
        openLessonDetails(lesson.id, lesson.subject?.name)
    }

    /**
     * Nothing opens unless a view is attached and person, group and lesson ids are all present.
     * Person and group come from the last selected person in settings.
     */
    private fun openLessonDetails(lessonId: Long?, subjectName: String?) {
        if (view == null) return

        val contextPerson = settingsRepository.lastSelectedPerson()
        val personId = contextPerson?.personId
        val groupId = settingsRepository.lastSelectedPerson()?.group?.id

        if (personId == null || groupId == null || lessonId == null ) return

        view?.openLessonScreen(personId, groupId, lessonId, subjectName)
    }

    /**
     * Отправить запрос подтверждения прочтения рекламного поста
     */
    private fun sendAdsViewedEvent(post: Post) {
        // Only a new post sends the request. It then needs both id and eventKeyForRead, which are
        // force-unwrapped. On success the post's indicator is removed, and errors are ignored.
        if (post.isNew == true) {
            val contextPerson = settingsRepository.getSelectedPerson()
            compositeDisposable.add(
                repository.markAdsAsViewed(
                    contextPerson?.personId ?: 0,
                    PostIndicatorsWrapper(
                        arrayOf(
                            PostIndicator(
                                post.id!!,
                                post.eventKeyForRead!!,
                                post.type
                            )
                        )
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        newContentIndicatorsProvider.removePostId(post.id)
                    }, {
                    })
            )
        }
    }

    private fun openSubjectDetails(weekSummary: WeekSummary) {
        if (view == null) return

        // The period is the one that contains the summary's date, not the current one. If no
        // period contains it, nothing opens.
        val contextPerson = contextPersonProvider.contextPersonSubject.value
        val period = contextPerson
            ?.reportingPeriodGroup
            ?.getContainedPeriod(weekSummary.date)
        val personId = contextPerson?.personId
        val groupId = contextPerson?.group?.id
        val periodId = period?.id
        val subjectId = weekSummary.subject?.id

        if (personId == null || groupId == null || periodId == null || subjectId == null) return

        view?.openSubjectScreen(personId, groupId, subjectId, periodId)
    }

    private fun openSubjectDetails(ratingBySubject: FeedPersonalRatingBySubjectEvent) {
        if (view == null) return

        // Unlike the week summary version, this uses the reporting group's current period.
        val contextPerson = contextPersonProvider.contextPersonSubject.value
        val period = contextPerson
            ?.reportingPeriodGroup
            ?.currentPeriod
        val personId = contextPerson?.personId
        val groupId = contextPerson?.group?.id
        val periodId = period?.id
        val subjectId = ratingBySubject.subject?.id

        if (personId == null || groupId == null || periodId == null || subjectId == null) return

        view?.openSubjectScreen(personId, groupId, subjectId, periodId)
    }

    private fun openMarkDetails(
        recentMark: FeedRecentMark,
        animationView: View?
    ) {
        if (view == null) return

        // The viewed event is sent before the id checks, so it goes out even when the details
        // screen then does not open.
        sendMarkViewedEvent(recentMark)

        val contextPerson = contextPersonProvider.contextPersonSubject.value
        val personId = contextPerson?.personId
        val groupId = contextPerson?.group?.id
        // Only the first mark's id is used. An empty marks list gives no id.
        val markId = recentMark.marks?.firstOrNull()?.id

        if (personId == null || groupId == null || markId == null) return

        view?.openMarkDetailsScreen(personId, groupId, markId, recentMark, animationView)
    }

    private fun showPostDetails(post: Post) {
        // Needs an attached view before marking the post viewed, so no viewed event is sent
        // without navigation.
        view ?: return
        sendAdsViewedEvent(post)
        view?.openPostDetailsScreen(post)
    }

    private fun openRatingBySubjectScreen(subjectId: Long?) {
        val contextPerson = contextPersonProvider.contextPersonSubject.value

        val personId = contextPerson?.personId
        val groupId = contextPerson?.group?.id

        // Any missing id, the subject's included, cancels the navigation.
        if (personId == null || groupId == null || subjectId == null) return

        view?.openRatingBySubjectScreen(
            RatingBySubjectRequest(
                personId = personId,
                groupId = groupId,
                subjectId = subjectId
            )
        )
    }

    private fun observeAvatarChanges() {
        // The emitted value is not used. The current context person is read again and passed to
        // the view.
        compositeDisposable.add(avatarChangeProvider.avatarSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                contextPersonProvider.getCurrentContextPerson()?.let {
                    view?.displayPersonAvatar(it)
                }
            }, {
            }))
    }

    /**
     * With no schedule, the day book opens at today. It opens at tomorrow only when there are
     * lessons tomorrow and none today. For example, a schedule with no lessons today and 5
     * tomorrow opens tomorrow.
     */
    fun openDayBook(feedScheduleParam: FeedSchedule? = null) {
            val currentTime = OffsetDateTime.now()

            if (feedScheduleParam == null) view?.openDayBookScreen(currentTime)

            if (feedScheduleParam != null) {
                if ((feedScheduleParam.hasLessonsTomorrow() && !feedScheduleParam.hasLessonsToday())) {
                    view?.openDayBookScreen(currentTime.plusDays(1))
                } else {
                    view?.openDayBookScreen(currentTime)
                }

            }
    }

    private fun observeMarkIndicatorsChanges() {
        // Each new id list from the indicators provider is passed to the repository, which keeps
        // the shown marks in step with the indicators.
        compositeDisposable.add(newContentIndicatorsProvider
            .newMarksIdsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onMarkIndicatorsChanged(it)
            }, {
            }))
    }

    private fun onMarkIndicatorsChanged(newMarksIds: List<Long>) {
        repository.updateMarksIndicators(newMarksIds)
    }

    private fun logFeedWidget(response: UserFeedResponse) {
        val periodResultsWidget = response.periodResultsWidget

        // The period results widget is logged by its type, for example "T".
        if (periodResultsWidget != null) {
            view?.logFeedWidget("${periodResultsWidget.eventType}")
        }
    }

    private fun logFeedScreen(response: UserFeedResponse) {
        // Builds a semicolon-separated summary, for example "marks 2/5;…;schedule 6/5;…", with new
        // over total marks and today over tomorrow lessons. The trend counts come last as
        // up/down/not set, with no trailing semicolon.
        if (response.feed != null) {
            val workWrapper = response.feed?.filterIsInstance<FeedImportantWorkWrapper>()
            val weekSummaryWrapper = response.feed?.filterIsInstance<FeedWeekSummaryWrapper>()
            val teacherCommentList = response.feed?.filterIsInstance<FeedTeacherLessonComment>()

            val newMarks = AppMetricaDataHelper.getNewMarks(response)?.size ?: 0
            val allMarks = response.recentMarks?.size ?: 0

            val stringBuilder = StringBuilder()

            stringBuilder.append("marks $newMarks/$allMarks;")

            val trackerInfo = AppMetricaDataHelper.getTrackerInfo(response)

            stringBuilder.append("tracker $trackerInfo;")

            val todayLessons = response.schedule?.todayLessons?.size ?: 0
            val tomorrowLessons = response.schedule?.tomorrowLessons?.size ?: 0

            stringBuilder.append("schedule $todayLessons/$tomorrowLessons;")

            val homeworkState = AppMetricaDataHelper.hwState(response)
            val countLessonWithHomework = response.homeworksProgress?.totalLessonsWithHomeworksCount

            stringBuilder.append("homework $homeworkState/$countLessonWithHomework;")

            val postsNews = AppMetricaDataHelper.getNewPosts(response)?.size ?: 0
            val allNews = AppMetricaDataHelper.getPosts(response)?.size ?: 0

            stringBuilder.append("post $postsNews/$allNews;")

            val works = workWrapper?.size ?: 0

            stringBuilder.append("work $works;")

            val summary = weekSummaryWrapper?.size ?: 0

            stringBuilder.append("week_summary $summary;")

            val teacherLessonCommentSize = teacherCommentList?.size ?: 0

            stringBuilder.append("teacher_comment $teacherLessonCommentSize;")

            val avgMarksPositive = AppMetricaDataHelper.getMarksTrendUp(response)?.size ?: 0
            val avgMarksNegative = AppMetricaDataHelper.getMarksTrendDown(response)?.size ?: 0
            val avgMarksNeutral = AppMetricaDataHelper.getMarksTrendNotSet(response)?.size ?: 0

            stringBuilder.append("trend_avg_mark $avgMarksPositive/$avgMarksNegative/$avgMarksNeutral")
        }
    }

    /**
     * Each clicked item type maps to one destination. Every common rating event opens the personal
     * rating tab. Period results and unknown types do nothing here.
     */
    fun onFeedItemClick(feedItem: FeedItem, animationView: View?) {
        when (feedItem) {
            is ImportantWork -> openLessonDetails(feedItem)
            is WeekSummary -> openSubjectDetails(feedItem)
            is FeedRecentMark -> {
                // A paywalled mark opens the payment screen and sends no viewed event.
                if (feedItem.isOpenPaywall == true){
                    view?.openPaymentScreen("feed", "mobile_paid_marks_2")
                } else {
                    openMarkDetails(feedItem, animationView)
                }
            }
            is Post -> showPostDetails(feedItem)
            is FeedTeacherLessonComment -> feedItem.content?.let { openLessonDetails(it) }
            is AdaptiveBanner -> handleBannerClick(feedItem)
            is FeedAskTeacherWrapper -> handleAskTeacherClick(feedItem.askTeacher)
            is FeedCommonRatingEvent, is FeedCommonGroupRatingEvent, is FeedCommonParallelRatingEvent ->
                view?.openRatingCommonScreen(RatingTabsAdapter.Tabs.RATING_PERSONAL)
            is FeedGroupRatingBySubjectEvent -> openRatingBySubjectScreen(feedItem.subject?.id)
            is FeedPersonalRatingBySubjectEvent -> openSubjectDetails(feedItem)
            is FeedPeriodResultsWidget -> { }
            is HighFiveState -> openHighFive()
            // The screen sends every click here first and opens the other widgets itself.
            else -> { }
        }
    }

    private fun openHighFive() {
        // Uses the provider's current person. A missing person or group opens nothing.
        val contextPerson = contextPersonProvider.getCurrentContextPerson()
        val personId = contextPerson?.personId ?: return
        val groupId = contextPerson.group?.id ?: return
        view?.openHighFiveScreen(personId, groupId)
    }

    private fun handleAskTeacherClick(askTeacher: AskTeacher?) {
        if (view == null) return

        // A teacher with no chat jid leads to the chat list instead of a single chat.
        when (val jid = askTeacher?.chatInfo?.jid) {
            null -> view?.openChats()
            else -> view?.openChat(jid)
        }
    }

    private fun handleBannerClick(feedBanner: AdaptiveBanner) {
        // Only "External" and "Internal" link types act, and any other value is ignored.
        when (feedBanner.linkType) {
            "External" -> view?.openUrl(feedBanner.externalLink)
            "Internal" -> handleInternalRedirect(feedBanner.internalLink, feedBanner.bannerId)
        }
    }

    private fun handleInternalRedirect(internalLink: String?, bannerId: String?) {
        if (internalLink == null) return
        // Unknown internal links are ignored. ChildrenPositionScreen opens without the tracker
        // problem flag, and DayBookScreen is opened with a null date.
        when (internalLink) {
            "GradesScreen" -> view?.openGradesScreen()
            "PaymentScreen" -> view?.openPaymentScreen("AdaptiveBanner", bannerId ?: "")
            "ChatsScreen" -> view?.openChats()
            "ChildrenPositionScreen" -> showLocationDetails(false)
            "DayBookScreen" -> view?.openDayBookScreen(null)
            "ProfileScreen" -> view?.openProfileScreen()
            "RatingDetailsScreen" -> view?.openRatingCommonScreen(null)
            "SettingsScreen" -> view?.openSettingsScreen()
        }
    }

    fun trackAdaptiveBannerShown(banner: AdaptiveBanner) {
        // A banner without an id is not tracked. The result and errors are ignored, and nothing
        // touches the view, so there is no observeOn.
        banner.bannerId?.let { bannerId ->
            compositeDisposable.add(repository
                .trackAdaptiveBannerShown(bannerId)
                .subscribeOn(Schedulers.io())
                .retryWhen { errors ->
                    errors.flatMap { error ->
                        retryManager.observeRetry(
                            error
                        )
                    }
                }.subscribe({
                }, {
                }))
        }
    }

    override fun destroy() {
        EventBus.getDefault().unregister(this)
        // Clears pending schedule updates so the 20-second loop stops before the base presenter
        // tears down.
        handler.removeCallbacksAndMessages(null)
        super.destroy()
    }

    /**
     * A null club id does nothing and leaves the state unchanged. Subscribing marks the invitation
     * InProgress, and the success waits 300 ms on the io scheduler before the state becomes
     * Declined.
     */
    fun refuseClubJoin(clubId: Long?) {
        if (clubId != null) {
            compositeDisposable.add(repository.refuseClubJoin(clubId)
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onInvitationJoinInProgress() }
                .subscribe({ onInvitationDeclined() }, {
                    onInvitationActionError(it)
                }))
        }
    }

    /**
     * The state becomes InProgress on subscribe, and Invited once the success has waited 300 ms on
     * the main thread. Any error resets the state and shows the error.
     */
    fun joinClub(clubId: Long?) {
        if (clubId != null) {
            compositeDisposable.add(repository.joinClub(clubId)
                .subscribeOn(Schedulers.io())
                .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onInvitationJoinInProgress() }
                .delay(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe({ onInvitationJoinSuccess() }, {
                    onInvitationActionError(it)
                }))
        }
    }

    fun refuseClubsAutoSubscription() {
        // Same flow as refuseClubJoin, but for the topic auto-subscription state. There is no id
        // check.
        compositeDisposable.add(repository.refuseClubsAutoSubscription()
            .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onClubsAutoSubscriptionJoinInProgress() }
            .subscribe({
                onClubsAutoSubscriptionDeclined()
            })
            {
                onClubsAutoSubscriptionActionError(it)
            })
    }

    fun joinClubsAutoSubscription(communityTypes: CommunityTypesRequest) {
        // Same flow as joinClub, but for the topic state, with the chosen community types sent to
        // the server.
        compositeDisposable.add(repository.joinClubsAutoSubscription(communityTypes)
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onClubsAutoSubscriptionJoinInProgress() }
            .delay(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                onClubsAutoSubscriptionJoinSuccess()
            }, {
                onClubsAutoSubscriptionActionError(it)
            })
        )
    }

    /**
     * The new state is applied by re-flattening the cached last response into the list. No request
     * is made, and the header blocks are not touched.
     */
    private fun onInvitationJoinInProgress() {
        invitationState = InvitationState(InvitationState.State.InProgress)
        val lastFeedResponse = repository.lastFeedResponseSubject.value

        lastFeedResponse?.let { handleFeed(it) }
    }

    private fun onInvitationJoinSuccess() {
        invitationState = InvitationState(InvitationState.State.Invited)
        val lastFeedResponse = repository.lastFeedResponseSubject.value
        lastFeedResponse?.let { handleFeed(it) }
    }

    private fun onInvitationDeclined() {
        invitationState = InvitationState(InvitationState.State.Declined)
        val lastFeedResponse = repository.lastFeedResponseSubject.value
        lastFeedResponse?.let { handleFeed(it) }
    }

    private fun onInvitationActionError(throwable: Throwable) {
        // Resetting to null redraws the invitation card as if no action had been taken, then shows
        // the error.
        invitationState = null
        val lastFeedResponse = repository.lastFeedResponseSubject.value
        lastFeedResponse?.let { handleFeed(it) }
        view?.showError(throwable)
    }

    private fun onClubsAutoSubscriptionJoinInProgress() {
        invitationTopicState = InvitationTopicState(InvitationTopicState.State.InProgress)
        val lastFeedResponse = repository.lastFeedResponseSubject.value

        lastFeedResponse?.let { handleFeed(it) }
    }

    private fun onClubsAutoSubscriptionJoinSuccess() {
        invitationTopicState = InvitationTopicState(InvitationTopicState.State.Invited)
        val lastFeedResponse = repository.lastFeedResponseSubject.value
        lastFeedResponse?.let { handleFeed(it) }
    }

    private fun onClubsAutoSubscriptionDeclined() {
        invitationTopicState = InvitationTopicState(InvitationTopicState.State.Declined)
        val lastFeedResponse = repository.lastFeedResponseSubject.value
        lastFeedResponse?.let { handleFeed(it) }
    }

    private fun onClubsAutoSubscriptionActionError(throwable: Throwable) {
        // As for clubs, a null state redraws the topic card as untouched before the error is
        // shown.
        invitationTopicState = null
        val lastFeedResponse = repository.lastFeedResponseSubject.value
        lastFeedResponse?.let { handleFeed(it) }
        view?.showError(throwable)
    }

    /**
     * Acts as a toggle. An existing vote of any type removes the reaction, and no vote sets Like.
     * A null id does nothing, not even logging.
     */
    fun onReactionClick(postId: Long, id: String?, userVote: Likes.ReactionType?) {
        id ?: return
        val reaction = if (userVote != null) null else Likes.ReactionType.Like
        view?.logReaction()
        setReaction(postId, id, reaction)
    }

    /**
     * Sets exactly the chosen reaction, whatever the post had before.
     */
    fun onReactionSelected(postId: Long, id: String?, newReaction: Likes.ReactionType) {
        id ?: return
        view?.logReaction()
        setReaction(postId, id, newReaction)
    }

    /**
     * A null vote means the reaction is removed, not set.
     */
    private fun setReaction(postId: Long, id: String, userVote: Likes.ReactionType?) {
        if (userVote != null) {
            setLike(postId, id, userVote)
        } else {
            removeLike(postId, id)
        }
    }

    private fun setLike(postId: Long, id: String, userVote: Likes.ReactionType) {
        // Success reaches onLikeSuccess 300 ms after the response. The repository then updates the
        // likes of the post with the given postId.
        compositeDisposable.add(repository.setLike(id, LikesRequest(userVote))
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .observeOn(AndroidSchedulers.mainThread())
            .delay(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({ onLikeSuccess(it, postId) }, {
                onLikeError(it)
            })
        )
    }

    private fun removeLike(postId: Long, id: String) {
        compositeDisposable.add(repository.removeLike(id)
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .observeOn(AndroidSchedulers.mainThread())
            .delay(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({ onLikeSuccess(it, postId) }, {
                onLikeError(it)
            })
        )
    }

    private fun onLikeSuccess(likesResponse: LikesResponse, postId: Long) {
        repository.updateLikes(likesResponse, postId)
    }

    private fun onLikeError(throwable: Throwable) {
        view?.showError(throwable)
    }

    fun onPostImageClick(url: String) {
        view?.openUrl(url)
    }

    /**
     * Shows onboarding only when the user context has a non-empty screens list and it has not yet
     * been shown by this presenter. Tracking is sent only when an experiment id exists.
     */
    private fun checkOnBoardingShowReason() {
        val onboarding = settingsRepository.getUserContext()?.onboarding
        val isScreensNotNull = onboarding?.screens != null
        if (isScreensNotNull && onboarding?.screens?.isNotEmpty() == true && !onboardingWasShown) {
            onboardingWasShown = true
            val onboardingId = onboarding.experimentId
            if (onboardingId != null) {
                trackOnBoardingShown(onboardingId)
            }
            view?.showOnBoardingScreen(onboarding)
        }
    }

    private fun preloadOnBoardingImages() {
        val onboarding = settingsRepository.getUserContext()?.onboarding
        val isScreensNotNull = onboarding?.screens != null
        if (isScreensNotNull && onboarding?.screens?.isNotEmpty() == true) {
            // Null images are dropped. The remaining URLs are both stored for bookkeeping and
            // handed to the view to load.
            val preloadImageUrls = onboarding.screens
                ?.map { it.image }
                ?.filterNotNull()

            preloadImageUrls?.let {
                onBoardingPreloadImageUrls = it.toMutableList()
                view?.preloadImages(it)
            }
        }
    }

    private fun trackOnBoardingShown(onBoardingId: String) {
        val userId = settingsRepository.getUserContext()?.info?.userId

        // Needs a user id. Onboarding data is cleared from settings only after tracking succeeds,
        // and a failure leaves it stored.
        if (userId != null) {
            compositeDisposable.add(repository
                .trackOnBoardingShown(onBoardingId)
                .subscribeOn(Schedulers.io())
                .retryWhen { errors ->
                    errors.flatMap { error ->
                        retryManager.observeRetry(
                            error
                        )
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    settingsRepository.clearOnBoarding()
                }, {

                }))
        }
    }

    fun onPreloadImageSuccess(imageUrl: String) {
        checkThatAllImagesPreload(imageUrl)
    }

    fun onPreloadImageError(imageUrl: String) {
        Throwable("onPreloadImageError: $imageUrl").printStackTrace()
    }

    private fun checkThatAllImagesPreload(imageUrl: String) {
        // Each successful URL removes one matching entry. A failed image is never removed.
        onBoardingPreloadImageUrls.remove(imageUrl)
    }

    private fun observePostChanges() {
        // Changed posts from the post pipeline are written into the repository. Errors are
        // ignored.
        compositeDisposable.add(postPipeline
            .postSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onPostChanged(it)
            }, {

            }))
    }

    private fun onPostChanged(post: Post) {
        repository.updatePost(post)
    }

    fun clubUnsubscribe(data: Post?) {
        // A post without a public club id does nothing. Success and failure each get their own
        // view message.
        val publicClubId = data?.publicClubId

        if (publicClubId != null) {
            compositeDisposable.add(repository.clubUnsubscribe(publicClubId)
                .subscribeOn(Schedulers.io())
                .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.showSuccessUnsubscribe()
                }, {
                    view?.showUnsubscribeError(it)
                }))
        }
    }

    fun onEntryPointClick(entryPoint: MessengerEntryPoint) {
        // A missing chat jid opens the chat list, and otherwise the specific chat opens.
        when (val jid = entryPoint.chatInfo?.jid) {
            null -> view?.openChats()
            else -> view?.openChat(jid)
        }
    }

    fun onWriteTeacherClick(entryPoint: MessengerEntryPoint) {
        // Behaves exactly like onEntryPointClick.
        when (val jid = entryPoint.chatInfo?.jid) {
            null -> view?.openChats()
            else -> view?.openChat(jid)
        }
    }

    fun onMapReady() {
        // Draws the info stored by handleLocation, which may have arrived before the map was
        // ready.
        if (view?.canDisplayZonesAndLocations() == true) {
            displayUserZonesAndLocation(childLastLocationInfo)
        }
    }

    fun onWhereChildrenClick() {
        // The tracker problem flag is read from the cached last response. A missing response
        // counts as no problem.
        val trackerProblemsExists = (repository.lastFeedResponseSubject.value)?.childLocationInfo?.trackerProblem != null
        showLocationDetails(trackerProblemsExists)
        view?.logTrackerProblemClick(trackerProblemsExists)
    }

    fun showLocationDetails(trackerProblemsExists: Boolean = false) {
        view?.openChildPositionScreen(trackerProblemsExists)
    }
}
