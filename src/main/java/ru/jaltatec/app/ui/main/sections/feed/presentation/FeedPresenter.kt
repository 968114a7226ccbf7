package ru.jaltatec.app.ui.main.sections.feed.presentation

import android.app.Application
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
import java.util.concurrent.TimeUnit
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.feedScreen.FeedRecentMarksWidget
import ru.jaltatec.app.core.networking.feedScreen.FeedSchedule
import ru.jaltatec.app.core.networking.feedScreen.UserFeedResponse
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.IAvatarChangeProvider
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
import ru.jaltatec.app.ui.main.sections.feed.repositories.FeedRepository
import ru.jaltatec.app.ui.main.sections.feed.view.FeedView
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.data.RatingsWrapperItem
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.recentMarks.data.FeedEmptyRecentMarksItem
import ru.jaltatec.app.ui.main.sections.post.presenters.PostPipeline
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.INewContentIndicatorsProvider
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.LoadingErrorItem
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.feedScreen.AdaptiveBanner
import ru.jaltatec.core.networking.feedScreen.FeedAskTeacher
import ru.jaltatec.core.networking.feedScreen.FeedElement
import ru.jaltatec.core.networking.feedScreen.FeedImportantWorksWrapper
import ru.jaltatec.core.networking.feedScreen.FeedLesson
import ru.jaltatec.core.networking.feedScreen.FeedLessonWithComment
import ru.jaltatec.core.networking.feedScreen.ImportantWork
import ru.jaltatec.core.networking.feedScreen.LikesResponse
import ru.jaltatec.core.networking.feedScreen.PushCounter
import ru.jaltatec.core.networking.feedScreen.rating.FeedPeriodResultsWidget
import ru.jaltatec.core.networking.feedScreen.rating.FeedRatingWidgetList
import ru.jaltatec.core.networking.feedScreen.rating.events.FeedGroupRatingBySubjectEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.FeedPersonalRatingBySubjectEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonGroupRatingEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonParallelRatingEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonRatingEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedRankingPlace
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMark
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMarkWrapper
import ru.jaltatec.core.networking.models.AskTeacher
import ru.jaltatec.core.networking.models.ChildLocationInfo
import ru.jaltatec.core.networking.models.ClubInvitation
import ru.jaltatec.core.networking.models.DayHomeWorksProgress
import ru.jaltatec.core.networking.models.Likes
import ru.jaltatec.core.networking.models.Location
import ru.jaltatec.core.networking.models.LocationState
import ru.jaltatec.core.networking.models.Mark
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core.networking.models.TopicInvitation
import ru.jaltatec.core.networking.models.WeekSummary
import ru.jaltatec.core.networking.models.Zone
import ru.jaltatec.core.networking.requests.CommunityTypesRequest
import ru.jaltatec.core.networking.requests.LikesRequest
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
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
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.DefaultZoneProvider
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core.utils.SferumSelectedChatProvider
import ru.jaltatec.gifts.GiftsPipeline
import ru.jaltatec.high_five.data.HighFiveState
import ru.jaltatec.high_five.main.HighFivePipeline

/**
 * Presenter for the feed screen. It requests the feed for the current context person, renders it
 * from the repository's cached response, keeps the schedule card recounted on a timer, and tracks
 * local invitation, onboarding and map state that lives only as long as this instance.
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
    private val applicationContext: Application,
    private val defaultZoneProvider: DefaultZoneProvider,
    private val sferumSelectedChatProvider: SferumSelectedChatProvider,
    private val highFivePipeline: HighFivePipeline,
    private val giftsPipeline: GiftsPipeline,
) : BasePresenter<FeedView>() {

    private var childLastLocationInfo: ChildLocationInfo? = null
    private var currentContextPerson: ContextPerson? = null
    private var invitationState: InvitationState? = null
    private var invitationTopicState: InvitationTopicState? = null
    private var feedResponseDisposable: Disposable? = null
    private var mapAnimationWasShown: Boolean = false
    private var onboardingWasShown: Boolean = false
    private var onBoardingPreloadImageUrls: MutableList<String> = mutableListOf()

    private val refreshSubject = BehaviorSubject.create<Boolean>()

    private val handler = Handler(Looper.getMainLooper())

    init {
        observePostChanges()
        observeMarkIndicatorsChanges()
        observePaymentStateChanges()
        observeAvatarChanges()
        observeHighFiveChanges()
        observeGiftsChanges()
        observeRequestDataChanges()
        // Seeds refreshSubject so combineLatest has a value from it: the first feed request starts
        // as soon as a context person is available.
        refreshData()
    }

    override fun onAttachView(view: FeedView, viewLifecycle: Lifecycle) {
        super.onAttachView(view, viewLifecycle)
        observeContextPerson()
        observeFeedResponseData()
    }

    private fun observeContextPerson() {
        compositeDisposable.add(contextPersonProvider.contextPersonSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPersonChanged(it) }) {
            })
    }

    private fun onPersonChanged(contextPerson: ContextPerson) {
        if (currentContextPerson != contextPerson) {
            // Only a switch between two persons clears the cached feed, so the previous person's
            // items are gone before the new request answers.
            if (currentContextPerson != null) {
                repository.lastFeedResponseSubject.onNext(UserFeedResponse())
            }
            currentContextPerson = contextPerson
        }

        val currentContextPersonId = contextPerson.personId
        val otherContextPersons = settingsRepository.getUserContext()?.contextPersons
            ?.filter { it.personId != currentContextPersonId }?.sortedBy { it.personId }?.take(1)

        view?.displayOtherPersons(otherContextPersons)
        view?.displayPerson(contextPerson)
        preloadOnBoardingImages()
        checkOnBoardingShowReason()
    }

    private fun observeFeedResponseData() {
        // onAttachView can run more than once; the old subscription is dropped first.
        if (feedResponseDisposable != null && feedResponseDisposable?.isDisposed == false) {
            feedResponseDisposable?.dispose()
        }
        feedResponseDisposable = repository
            .lastFeedResponseSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleImportantResponse(it) }) {
                view?.showError(it)
            }
        feedResponseDisposable?.let { compositeDisposable.add(it) }
    }

    private fun observePaymentStateChanges() {
        compositeDisposable.add(subscriptionStateProvider
            .subscriptionStateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refreshData() }) {
                view?.showError(it)
            })
    }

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

    private fun observeGiftsChanges() {
        compositeDisposable.add(giftsPipeline.newGiftsViewedSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewed ->
                if (viewed) repository.markNewGiftsAsViewed()
            }) {
            })
    }

    private fun displayUserZonesAndLocation(childLocationInfo: ChildLocationInfo?) {
        view?.clearZonesAndLocation()
        if (childLocationInfo == null) return
        val userZones = childLocationInfo.zones
        showUserZones(userZones ?: emptyList(), focusCamera = false)
        val lastLocation = buildLastLocation(childLocationInfo)
        view?.showChildLastLocation(lastLocation, !mapAnimationWasShown)
        mapAnimationWasShown = true
    }

    /**
     * Without a last location the child is put on the first school zone, or on the default zone
     * when there is none.
     */
    private fun buildLastLocation(childLocationInfo: ChildLocationInfo): ChildLocationInfo {
        if (childLocationInfo.lastLocation != null) return childLocationInfo
        val basisZone = childLocationInfo.zones
            ?.filter { it.zoneType.equals("School", ignoreCase = true) }
            ?.minByOrNull { it.id ?: Long.MAX_VALUE }
        val latitude = basisZone?.latitude ?: defaultZoneProvider.defaultZone.latitude
        val longitude = basisZone?.longitude ?: defaultZoneProvider.defaultZone.longitude
        return childLocationInfo.copy(
            lastLocation = Location(0, latitude, longitude, null, 0f, 0f, null, null, 0.0, null)
        )
    }

    private fun showUserZones(userZones: List<Zone>, focusCamera: Boolean) {
        for (zone in userZones) {
            view?.showUserZone(zone)
        }
        if (focusCamera) {
            val basisZone = userZones.filter { it.zoneType.equals("School", ignoreCase = true) }
                .minByOrNull { it.id ?: Long.MAX_VALUE } ?: userZones.firstOrNull()
            if (basisZone != null) {
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    LatLng(basisZone.latitude ?: 0.0, basisZone.longitude ?: 0.0), 13f
                )
                view?.focusCamera(cameraUpdate, !mapAnimationWasShown)
            }
        }
    }

    fun refreshData() {
        refreshSubject.onNext(true)
    }

    private fun observeRequestDataChanges() {
        val disposable = Observable.combineLatest(
            contextPersonProvider.contextPersonSubject, refreshSubject
        ) { contextPerson, _ ->
            FeedRequestData(contextPerson.personId, contextPerson.group?.id)
        }
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({ requestImportant(it) }) {
                view?.showError(it)
            }
        compositeDisposable.add(disposable)
    }

    private fun requestImportant(params: FeedRequestData) {
        val personId = params.personId ?: return
        val groupId = params.groupId ?: return
        // A finished invitation action is forgotten on reload; one still in progress is kept.
        invitationState = invitationState?.takeIf { it.state == InvitationState.State.InProgress }
        invitationTopicState =
            invitationTopicState?.takeIf { it.state == InvitationTopicState.State.InProgress }
        compositeDisposable.add(repository.getFeed(personId = personId, groupId = groupId)
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.displayProgress(true) }
            .doFinally { view?.displayProgress(false) }
            // Only a loaded feed tells the indicators what is new: the cache's later copies come
            // from the indicators themselves and would echo back to them.
            .subscribe({ checkNewContent(it) }) {
                view?.showError(it)
            })
    }

    private fun handleImportantResponse(response: UserFeedResponse?) {
        if (response != null) {
            handleFeed(response)
            handleState(response)
            logFeedWidget(response)
        }
        val userId = settingsRepository.getUserContext()?.info?.userId
        view?.handleDeeplinkSharing(userId?.toString())
    }

    private fun handleState(response: UserFeedResponse) {
        handleLocation(response.childLocationInfo)
        handlePushCounter(response.childLocationInfo?.pushCounter)
        handleSchedule(response.schedule)
        handleHomeworkProgress(response.homeworksProgress)
    }

    private fun handleLocation(childLocationInfo: ChildLocationInfo?) {
        childLastLocationInfo = childLocationInfo
        if (view?.canDisplayZonesAndLocations() == true) {
            displayUserZonesAndLocation(childLocationInfo)
        }
        if (childLocationInfo == null) {
            view?.displayLocationState(false, null, null, null, null)
            return
        }
        val trackerProblem = childLocationInfo.trackerProblem
        if (trackerProblem != null) {
            view?.showTrackerProblems(trackerProblem)
            return
        }
        val time = DateFormat.format(childLocationInfo.lastLocation?.timestamp, "HH:mm")
        val personName = currentContextPerson?.firstName ?: ""
        val state = childLocationInfo.getLocationState()
        when (state) {
            LocationState.USER_NOT_LINKED -> view?.displayLocationState(true, state, null, null, personName)
            LocationState.IN_POINT -> view?.displayLocationState(true, state, time, null, personName)
            LocationState.IN_ZONE -> view?.displayLocationState(true, state, time, childLocationInfo.currentZone()?.name, personName)
            LocationState.KID_TRACKER_VALUE_EXP -> view?.displayLocationState(true, state, time, null, personName)
            else -> view?.displayLocationState(true, state, null, null, personName)
        }
    }

    private fun handlePushCounter(pushCounter: PushCounter?) {
        if (pushCounter == null) {
            view?.displayPushCounter(false, null, null, null)
            return
        }
        val freePushes = pushCounter.freePushes
        val isFreePushes = freePushes != null
        val counterState = if (freePushes != null) "${freePushes.leftCount}/${freePushes.totalCount}"
        else "${pushCounter.missedPushCount}"
        val counterMood = if (freePushes != null) freePushes.mood?.name else "Bad"
        view?.displayPushCounter(true, isFreePushes, counterState, counterMood)
    }

    private fun handleHomeworkProgress(homeworksProgress: DayHomeWorksProgress?) {
        val homeworksNumber = homeworksProgress?.totalLessonsWithHomeworksCount ?: 0
        val hwState = applicationContext.resources.getQuantityString(
            R.plurals.n_homeworks_on_tomorrow,
            homeworksNumber, homeworksNumber
        )
        view?.displayHomeworkState(
            homeworksNumber > 0,
            homeworksNumber.toString(),
            hwState,
            homeworksProgress,
            hideAllHomeworks()
        )
    }

    private fun hideAllMarks(): Boolean =
        settingsRepository.getUserContext()?.experiments?.hideAllMarksExperimentEnabled() ?: false && !subscriptionStateProvider.paymentState

    private fun hideAllHomeworks(): Boolean =
        settingsRepository.getUserContext()?.experiments?.hideAllHomeworksExperimentEnabled() ?: false && !subscriptionStateProvider.paymentState

    private fun hideAllSchedule(): Boolean =
        settingsRepository.getUserContext()?.experiments?.hideAllScheduleExperimentEnabled() ?: false && !subscriptionStateProvider.paymentState

    private fun hideAllRatings(): Boolean =
        settingsRepository.getUserContext()?.experiments?.hideAllRatingsExperimentEnabled() ?: false && !subscriptionStateProvider.paymentState

    private fun handleSchedule(schedule: FeedSchedule?) {
        handler.removeCallbacksAndMessages(null)
        if (schedule == null) {
            view?.displayScheduleState(false, "", "", null, null, hideAllSchedule())
            return
        }
        val currentDateTime = OffsetDateTime.now()
        when (val lessonsState = schedule.getLessonsState(currentDateTime)) {
            FeedSchedule.LessonsState.LESSONS_NOT_STARTED ->
                displayLesson(schedule, schedule.getFirstTodayLesson(), R.string.soon_n_lesson, lessonsState)
            FeedSchedule.LessonsState.BREAK_PROCEED ->
                displayLesson(schedule, schedule.getNextTodayLesson(currentDateTime), R.string.soon_n_lesson, lessonsState)
            FeedSchedule.LessonsState.LESSONS_PROCEED ->
                displayLesson(schedule, schedule.getLessonByTime(currentDateTime), R.string.now_n_lesson, lessonsState)
            FeedSchedule.LessonsState.LESSONS_ARE_OVER -> lessonsAreOver(schedule, lessonsState)
            FeedSchedule.LessonsState.NO_LESSONS -> noLessons(schedule, lessonsState)
            FeedSchedule.LessonsState.NO_LESSONS_TIME -> noLessonsTime(schedule, lessonsState)
        }
        startAutoUpdater(schedule)
    }

    private fun lessonTime(lesson: FeedLesson?): String {
        val start = DateFormat.format(lesson?.startTime, "HH:mm")
        val end = DateFormat.format(lesson?.endTime, "HH:mm")
        return "$start-$end".trim().removeSuffix("-").removePrefix("-")
    }

    private fun displayLesson(
        schedule: FeedSchedule,
        lesson: FeedLesson?,
        titleRes: Int,
        lessonState: FeedSchedule.LessonsState
    ) {
        val title = applicationContext.getString(titleRes, lesson?.number ?: 0)
        val subject = lesson?.subject?.name ?: ""
        val text = lessonTime(lesson).plus(". $subject")
        view?.displayScheduleState(true, title, text, schedule, lessonState, hideAllSchedule())
    }

    private fun lessonsAreOver(schedule: FeedSchedule, lessonState: FeedSchedule.LessonsState) {
        val endTime = DateFormat.format(schedule.getLastTodayLesson()?.endTime, "HH:mm")
        val overTime = applicationContext.getString(R.string.lessons_are_over_at, endTime)
        val forStudy = if (schedule.hasLessonsTomorrow()) {
            val tomorrowLessons = schedule.tomorrowLessons?.size ?: 0
            applicationContext.resources.getQuantityString(
                R.plurals.tomorrow_n_lessons, tomorrowLessons, tomorrowLessons
            )
        } else applicationContext.getString(R.string.no_lessons_tomorrow)
        view?.displayScheduleState(true, overTime, forStudy, schedule, lessonState, hideAllSchedule())
    }

    private fun noLessons(schedule: FeedSchedule, lessonState: FeedSchedule.LessonsState) {
        val text = if (schedule.hasLessonsTomorrow()) {
            val noLessonsToday = applicationContext.getString(R.string.no_lessons_today_1)
            val tomorrowLessons = schedule.tomorrowLessons?.size ?: 0
            val forStudy = applicationContext.resources.getQuantityString(
                R.plurals.tomorrow_n_lessons, tomorrowLessons, tomorrowLessons
            )
            "$noLessonsToday. $forStudy"
        } else if (schedule.nextLessonDate != null) {
            applicationContext.getString(
                R.string.to_study_in,
                DateFormat.format(schedule.nextLessonDate, "d MMMM"),
                DateFormat.format(schedule.nextLessonDate, "EEE")
            )
        } else {
            applicationContext.getString(R.string.no_lessons_today_and_tomorrow)
        }
        view?.displayScheduleState(true, "", text, schedule, lessonState, hideAllSchedule())
    }

    private fun noLessonsTime(schedule: FeedSchedule, lessonState: FeedSchedule.LessonsState) {
        val lesson = schedule.getFirstTodayLesson()
        val todayLessons = schedule.todayLessons?.size ?: 0
        val nowLessons = applicationContext.resources.getQuantityString(
            R.plurals.now_n_lessons, todayLessons, todayLessons
        )
        val lessonText = applicationContext.getString(
            R.string.n_lesson_s, lesson?.number ?: 0, lesson?.subject?.name ?: ""
        )
        view?.displayScheduleState(true, "", "$nowLessons. $lessonText", schedule, lessonState, hideAllSchedule())
    }

    /**
     * Recounts the schedule card every 20 seconds: its state depends on the clock.
     */
    private fun startAutoUpdater(schedule: FeedSchedule) {
        handler.postDelayed({
            try {
                handleSchedule(schedule)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 20 * 1000)
    }

    private fun handleFeed(response: UserFeedResponse) {
        val ratingEnabled = settingsRepository.getMainRatingSetting()
        val items = flattenResponse(response, ratingEnabled)
        view?.showItems(items, subscriptionStateProvider.paymentState)
    }

    private fun checkNewContent(response: UserFeedResponse) {
        val postIds = response.feed.orEmpty()
            .filterIsInstance<FeedPostWrapper>()
            .map { it.content }
            .filter { it.isNew == true }
            .map { it.id ?: 0 }
        newContentIndicatorsProvider.updatePostIds(postIds)

        val markIds = response.recentMarks.orEmpty()
            .mapNotNull { it.content }
            .filterNot { it.isNew == false }
            .flatMap { it.marks.orEmpty() }
            .map { it.id ?: 0 }
        newContentIndicatorsProvider.updateMarksIds(markIds)
    }

    /**
     * Puts the response's blocks into the order of the feed: recent marks, banner, widgets
     * carousel, gifts, then the news; an empty placeholder when there is no news.
     */
    private fun flattenResponse(response: UserFeedResponse, ratingEnabled: Boolean): List<FeedItem> {
        val list = mutableListOf<FeedItem>()
        val ratingsScreenAvailable =
            settingsRepository.getUserContext()?.experiments?.ratingsTurnOffExperimentEnabled()?.not() ?: false
        val currentOrFirstExistsPeriod = currentContextPerson
            ?.reportingPeriodGroup
            ?.currentOrFirstExistsPeriod

        val marks = mutableListOf<FeedItem>()
        response.recentMarks?.let { recentMarks ->
            marks.addAll(recentMarks.filterIsInstance<FeedItem>())
            if (recentMarks.isEmpty()) {
                marks.add(FeedEmptyRecentMarksItem(currentOrFirstExistsPeriod))
            }
        }
        list.add(FeedRecentMarksWidget(marks, hideAllMarks()))

        response.adaptiveBanner?.let { banner ->
            when {
                ratingEnabled -> list += banner
                banner.linkType == "Internal" && banner.internalLink != "RatingDetailsScreen" -> list += banner
            }
        }

        val widgets = flattenWidgets(response, ratingEnabled)
        if (widgets.isNotEmpty()) {
            list.add(RatingsWrapperItem(widgets))
        }

        val gifts = response.gifts.orEmpty().flatMap {
            listOfNotNull(it.newGifts, it.birthday, it.holiday, it.sendGifts, it.showGifts)
        }
        if (gifts.isNotEmpty()) {
            list.add(FeedGiftWidgetsWrapper(gifts))
        }

        for (item in mergeFeedElements(response)) {
            when (item) {
                is FeedWeekSummaryWrapper -> list += item
                is FeedImportantWorkWrapper -> list += item.content
                is FeedPostWrapper -> list += item.content
                is FeedTeacherLessonComment -> list += item
                is FeedClubInvitation -> {
                    if (settingsRepository.getPostInvitationShown() &&
                        settingsRepository.getUserContext()?.experiments?.communityInvitationExperimentEnabled() == true
                    ) {
                        item.content?.let { list.addAll(mapClubInvitation(it)) }
                    }
                }
                is FeedTopicInvitation -> {
                    if (settingsRepository.getPostInvitationShown() &&
                        settingsRepository.getUserContext()?.experiments?.publicAutoSubscribeMobileExperimentEnabled() == true
                    ) {
                        item.content?.let { list.addAll(mapTopicInvitation(it)) }
                    }
                }
                is FeedAskTeacher -> item.content?.let { askTeacher ->
                    list += FeedAskTeacherWrapper(askTeacher)
                }
                is FeedLoadingErrorItem -> list += item.content
            }
        }

        // Only these kinds count as news for the empty state.
        val news = list.filter {
            it is FeedWeekSummaryWrapper || it is FeedImportantWorksWrapper ||
                    it is Post || it is FeedTeacherLessonComment || it is LoadingErrorItem
        }
        if (news.isEmpty()) {
            val res = if (ratingsScreenAvailable) R.string.no_news_text_1 else R.string.no_news_text
            list += EmptyListItem(res, R.drawable.meditation)
        }
        return list
    }

    /**
     * The horizontal widgets row: period results, ratings and subject accents (when the rating
     * is on), high fives, group heroes and limited gifts.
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

        mapRankingPlacesWithColor(rating)

        rating.commonGroupRatingEvent?.let { event ->
            if (hideAllRatings()) {
                ratingList += event.copy(viewType = FeedItem.ViewType.RATING_COMMON_GROUP_HIDDEN)
            } else {
                ratingList += event
            }
        }
        rating.commonParallelRatingEvent?.let(ratingList::add)
        // Positions are 1-based over the subject widgets, as the analytics report them.
        rating.subjectAccentWidgets?.forEachIndexed { index, accent ->
            accent.personalRatingBySubject?.let {
                it.listPosition = index + 1
                ratingList += it
            }
            accent.groupRatingBySubject?.let(ratingList::add)
            accent.reward?.let(ratingList::add)
            accent.averageMarkChange?.let(ratingList::add)
            accent.marksCorrection?.let(ratingList::add)
        }
        return ratingList
    }

    // The first place of other pupils is grey, the others yellow, the context person's purple.
    private fun mapRankingPlacesWithColor(rating: FeedRatingWidgetList) {
        rating.commonGroupRatingEvent
            ?.rankingPlaces
            ?.filter { !it.isContextUser }
            ?.forEachIndexed { index, rankingPlace ->
                val color = if (index == 0) FeedRankingPlace.RankingColor.Grey
                else FeedRankingPlace.RankingColor.Yellow
                rankingPlace.color = color
            }
        rating.commonGroupRatingEvent
            ?.rankingPlaces
            ?.find { it.isContextUser }
            ?.color = FeedRankingPlace.RankingColor.Purple
    }

    private fun mapClubInvitation(clubInvitation: ClubInvitation): List<FeedItem> {
        val list = mutableListOf<FeedItem>()
        val club = clubInvitation.publicClub ?: return list
        val inviter = clubInvitation.inviter ?: return list
        // No state shows the invitation card, InProgress the progress card, Invited the success
        // card; each with the invitation's post. A declined invitation drops both.
        when (invitationState?.state) {
            null, InvitationState.State.NotDefined -> {
                list += FeedClubInvitationItem(club, inviter, clubInvitation.invitationId)
                clubInvitation.post?.let { list += it.copy(invitationId = clubInvitation.invitationId) }
            }
            InvitationState.State.InProgress -> {
                list += FeedClubInvitationInProgressItem(club = club, inviter = inviter)
                clubInvitation.post?.let { list += it.copy(invitationId = clubInvitation.invitationId) }
            }
            InvitationState.State.Invited -> {
                list += FeedClubInvitationSuccessItem(club = club)
                clubInvitation.post?.let { list += it.copy(invitationId = clubInvitation.invitationId) }
            }
            InvitationState.State.Declined -> {}
        }
        return list
    }

    private fun mapTopicInvitation(topicInvitation: TopicInvitation): List<FeedItem> {
        val list = mutableListOf<FeedItem>()
        if (topicInvitation.topics?.isNotEmpty() == true) {
            when (invitationTopicState?.state) {
                null, InvitationTopicState.State.NotDefined ->
                    list += FeedTopicInvitationItem(topicInvitation.description, topicInvitation.topics)
                InvitationTopicState.State.InProgress ->
                    list += FeedTopicInvitationProgressItem(description = topicInvitation.description)
                InvitationTopicState.State.Invited -> list += FeedTopicInvitationSuccessItem()
                InvitationTopicState.State.Declined -> {}
            }
        }
        return list
    }

    /**
     * Regroups the feed blocks by kind: posts, important works, week summaries, teacher
     * comments, club invitations, topic invitations, ask-teacher, then at most one loading error.
     */
    private fun mergeFeedElements(response: UserFeedResponse): List<FeedElement> {
        val feed = response.feed.orEmpty()
        val itemList = ArrayList<FeedElement>()
        itemList.addAll(feed.filterIsInstance<FeedPostWrapper>())
        itemList.addAll(feed.filterIsInstance<FeedImportantWorkWrapper>())
        itemList.addAll(feed.filterIsInstance<FeedWeekSummaryWrapper>())
        itemList.addAll(feed.filterIsInstance<FeedTeacherLessonComment>())
        itemList.addAll(feed.filterIsInstance<FeedClubInvitation>())
        itemList.addAll(feed.filterIsInstance<FeedTopicInvitation>())
        itemList.addAll(feed.filterIsInstance<FeedAskTeacher>())
        feed.filterIsInstance<FeedLoadingErrorItem>().firstOrNull()?.let { itemList.add(it) }
        return itemList
    }

    /**
     * Tells the server a new mark was seen, then drops its new-content indicator.
     */
    private fun sendMarkViewedEvent(recentMark: FeedRecentMark) {
        if (recentMark.isNew != true) return
        val marks = recentMark.marks
        if (marks.isNullOrEmpty()) return
        val personId = currentContextPerson?.personId ?: return
        compositeDisposable.add(
            repository.markMarksAsViewed(personId, fetchMarkIds(marks))
                .subscribeOn(Schedulers.io())
                .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    markAsViewed(recentMark)
                }, {
                })
        )
    }

    private fun markAsViewed(recentMark: FeedRecentMark) {
        recentMark.marks?.forEach {
            newContentIndicatorsProvider.removeMarkId(it.id ?: 0)
        }
    }

    private fun fetchMarkIds(marks: List<Mark>): Array<Long> = marks.mapNotNull { it.id }.toTypedArray()

    private fun openHighFive() {
        val personId = currentContextPerson?.personId ?: return
        val groupId = currentContextPerson?.group?.id ?: return
        view?.openHighFiveScreen(personId, groupId)
    }

    private fun openLessonDetails(lessonId: Long?, subjectName: String?) {
        val personId = currentContextPerson?.personId
        val groupId = currentContextPerson?.group?.id
        if (personId == null || groupId == null || lessonId == null) return
        view?.openLessonScreen(personId, groupId, lessonId, subjectName)
    }

    /**
     * Tells the server a new post was seen, then drops its new-content indicator.
     */
    private fun sendAdsViewedEvent(post: Post) {
        if (post.isNew != true) return
        val personId = currentContextPerson?.personId ?: return
        val postId = post.id ?: return
        val eventKey = post.eventKeyForRead ?: return
        compositeDisposable.add(
            repository.markAdsAsViewed(
                personId,
                PostIndicatorsWrapper(arrayOf(PostIndicator(postId, eventKey, post.type)))
            )
                .subscribeOn(Schedulers.io())
                .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    newContentIndicatorsProvider.removePostId(postId)
                }, {
                })
        )
    }

    private fun openSubjectDetails(weekSummary: WeekSummary) {
        val period = currentContextPerson?.reportingPeriodGroup?.getContainedPeriod(weekSummary.date)
        openSubjectDetails(weekSummary.subject?.id, period?.id)
    }

    private fun openSubjectDetails(ratingBySubject: FeedPersonalRatingBySubjectEvent) {
        val period = currentContextPerson?.reportingPeriodGroup?.currentPeriod
        openSubjectDetails(ratingBySubject.subject?.id, period?.id)
    }

    private fun openSubjectDetails(subjectId: Long?, periodId: Long?) {
        val personId = currentContextPerson?.personId
        val groupId = currentContextPerson?.group?.id
        if (personId == null || groupId == null || periodId == null || subjectId == null) return
        view?.openSubjectScreen(personId, groupId, subjectId, periodId)
    }

    private fun openMarkDetails(recentMark: FeedRecentMark, animationView: View?) {
        sendMarkViewedEvent(recentMark)
        val personId = currentContextPerson?.personId
        val groupId = currentContextPerson?.group?.id
        val markId = recentMark.marks?.firstOrNull()?.id
        if (personId == null || groupId == null || markId == null) return
        view?.openMarkDetailsScreen(personId, groupId, markId, recentMark, animationView)
    }

    private fun showPostDetails(post: Post) {
        sendAdsViewedEvent(post)
        view?.openPostDetailsScreen(post)
    }

    private fun openRatingBySubjectScreen(subjectId: Long?) {
        val personId = currentContextPerson?.personId
        val groupId = currentContextPerson?.group?.id
        if (personId == null || groupId == null || subjectId == null) return
        view?.openRatingBySubjectScreen(
            RatingBySubjectRequest(personId = personId, groupId = groupId, subjectId = subjectId)
        )
    }

    private fun observeAvatarChanges() {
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
     * Opens the daybook on today, or on tomorrow when today has no lessons and tomorrow has.
     */
    fun openDayBook(feedScheduleParam: FeedSchedule? = null) {
        val currentTime = OffsetDateTime.now()
        if (feedScheduleParam != null && feedScheduleParam.hasLessonsTomorrow() && !feedScheduleParam.hasLessonsToday()) {
            view?.openDayBookScreen(currentTime.plusDays(1))
        } else {
            view?.openDayBookScreen(currentTime)
        }
    }

    private fun observeMarkIndicatorsChanges() {
        compositeDisposable.add(newContentIndicatorsProvider
            .newMarksIdsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                repository.updateMarksIndicators(it)
            }, {
            }))
    }

    private fun logFeedWidget(response: UserFeedResponse) {
        val periodResultsWidget = response.periodResultsWidget ?: return
        view?.logFeedWidget("${periodResultsWidget.eventType}")
    }

    fun onFeedItemClick(feedItem: FeedItem?, animationView: View?) {
        when (feedItem) {
            is ImportantWork -> openLessonDetails(feedItem.lessonId, feedItem.subject?.name)
            is WeekSummary -> openSubjectDetails(feedItem)
            is FeedRecentMark -> {
                if (feedItem.isOpenPaywall == true) {
                    view?.openPaymentScreen("feed", "mobile_paid_marks_2")
                } else {
                    openMarkDetails(feedItem, animationView)
                }
            }
            is Post -> showPostDetails(feedItem)
            is FeedTeacherLessonComment -> feedItem.content?.let { lesson: FeedLessonWithComment ->
                openLessonDetails(lesson.id, lesson.subject?.name)
            }
            is AdaptiveBanner -> handleBannerClick(feedItem)
            is FeedAskTeacherWrapper -> handleAskTeacherClick(feedItem.askTeacher)
            is FeedCommonRatingEvent, is FeedCommonGroupRatingEvent, is FeedCommonParallelRatingEvent ->
                view?.openRatingCommonScreen(RatingTabsAdapter.Tabs.RATING_PERSONAL)
            is FeedGroupRatingBySubjectEvent -> openRatingBySubjectScreen(feedItem.subject?.id)
            is FeedPersonalRatingBySubjectEvent -> openSubjectDetails(feedItem)
            is HighFiveState -> openHighFive()
            else -> {}
        }
    }

    private fun handleAskTeacherClick(askTeacher: AskTeacher?) {
        val sferumChatUrl = askTeacher?.sferumChatInfo?.sferumChatUrl
        if (!sferumChatUrl.isNullOrEmpty()) {
            view?.openChats()
            sferumSelectedChatProvider.selectChat(sferumChatUrl)
            return
        }
        when (val jid = askTeacher?.chatInfo?.jid) {
            null -> view?.openChats()
            else -> view?.openChat(jid)
        }
    }

    private fun handleBannerClick(feedBanner: AdaptiveBanner) {
        when (feedBanner.linkType) {
            "External" -> view?.openUrl(feedBanner.externalLink)
            "Internal" -> handleInternalRedirect(feedBanner.internalLink, feedBanner.bannerId)
        }
    }

    private fun handleInternalRedirect(internalLink: String?, bannerId: String?) {
        when (internalLink) {
            "GradesScreen" -> view?.openGradesScreen()
            "PaymentScreen" -> view?.openPaymentScreen("AdaptiveBanner", bannerId ?: "")
            "ChatsScreen" -> view?.openChats()
            "ChildrenPositionScreen" -> showLocationDetails(false)
            "DayBookScreen" -> view?.openDayBookScreen(null)
            "ProfileScreen" -> view?.openProfileScreen()
            "RatingDetailsScreen" -> view?.openRatingCommonScreen(null)
            "SettingsScreen" -> view?.openSettingsScreen()
            "PeriodResultsScreen" -> view?.openPeriodResultsScreen()
        }
    }

    fun trackAdaptiveBannerShown(banner: AdaptiveBanner) {
        val bannerId = banner.bannerId ?: return
        compositeDisposable.add(repository
            .trackAdaptiveBannerShown(bannerId)
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .subscribe({
            }, {
            }))
    }

    override fun destroy() {
        handler.removeCallbacksAndMessages(null)
        super.destroy()
    }

    fun refuseClubJoin(clubId: Long?) {
        if (clubId == null) return
        compositeDisposable.add(repository.refuseClubJoin(clubId)
            .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onInvitationStateChanged(InvitationState(InvitationState.State.InProgress)) }
            .subscribe({ onInvitationStateChanged(InvitationState(InvitationState.State.Declined)) }, {
                onInvitationStateChanged(null)
                view?.showError(it)
            }))
    }

    fun joinClub(clubId: Long?) {
        if (clubId == null) return
        compositeDisposable.add(repository.joinClub(clubId)
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onInvitationStateChanged(InvitationState(InvitationState.State.InProgress)) }
            .delay(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({ onInvitationStateChanged(InvitationState(InvitationState.State.Invited)) }, {
                onInvitationStateChanged(null)
                view?.showError(it)
            }))
    }

    fun refuseClubsAutoSubscription() {
        compositeDisposable.add(repository.refuseClubsAutoSubscription()
            .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onTopicStateChanged(InvitationTopicState(InvitationTopicState.State.InProgress)) }
            .subscribe({ onTopicStateChanged(InvitationTopicState(InvitationTopicState.State.Declined)) }, {
                onTopicStateChanged(null)
                view?.showError(it)
            }))
    }

    fun joinClubsAutoSubscription(communityTypes: CommunityTypesRequest) {
        compositeDisposable.add(repository.joinClubsAutoSubscription(communityTypes)
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onTopicStateChanged(InvitationTopicState(InvitationTopicState.State.InProgress)) }
            .delay(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({ onTopicStateChanged(InvitationTopicState(InvitationTopicState.State.Invited)) }, {
                onTopicStateChanged(null)
                view?.showError(it)
            }))
    }

    // Each invitation state change redraws the feed from the cached response.
    private fun onInvitationStateChanged(state: InvitationState?) {
        invitationState = state
        repository.lastFeedResponseSubject.value?.let { handleFeed(it) }
    }

    private fun onTopicStateChanged(state: InvitationTopicState?) {
        invitationTopicState = state
        repository.lastFeedResponseSubject.value?.let { handleFeed(it) }
    }

    /**
     * A tap removes the user's reaction, or sets a like when there was none.
     */
    fun onReactionClick(postId: Long, id: String?, userVote: Likes.ReactionType?) {
        id ?: return
        val reaction = if (userVote != null) null else Likes.ReactionType.Like
        view?.logReaction()
        setReaction(postId, id, reaction)
    }

    fun onReactionSelected(postId: Long, id: String?, newReaction: Likes.ReactionType) {
        id ?: return
        view?.logReaction()
        setReaction(postId, id, newReaction)
    }

    private fun setReaction(postId: Long, id: String, userVote: Likes.ReactionType?) {
        val request = if (userVote != null) repository.setLike(id, LikesRequest(userVote))
        else repository.removeLike(id)
        compositeDisposable.add(request
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLikeSuccess(it, postId) }, {
                view?.showError(it)
            })
        )
    }

    private fun onLikeSuccess(likesResponse: LikesResponse, postId: Long) {
        repository.updateLikes(likesResponse, postId)
    }

    fun onPostImageClick(url: String) {
        view?.openUrl(url)
    }

    /**
     * The onboarding stories are shown at most once per presenter.
     */
    private fun checkOnBoardingShowReason() {
        val onboarding = settingsRepository.getUserContext()?.onboarding ?: return
        if (onboarding.screens?.isNotEmpty() == true && !onboardingWasShown) {
            onboardingWasShown = true
            onboarding.experimentId?.let { trackOnBoardingShown(it) }
            view?.showOnBoardingScreen(onboarding)
        }
    }

    private fun preloadOnBoardingImages() {
        val onboarding = settingsRepository.getUserContext()?.onboarding ?: return
        val images = onboarding.screens?.mapNotNull { it.image }
        if (!images.isNullOrEmpty()) {
            onBoardingPreloadImageUrls = images.toMutableList()
            view?.preloadImages(images)
        }
    }

    private fun trackOnBoardingShown(onBoardingId: String) {
        compositeDisposable.add(repository
            .trackOnBoardingShown(onBoardingId)
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                settingsRepository.clearOnBoarding()
            }, {
            }))
    }

    fun onPreloadImageSuccess(imageUrl: String) {
        onBoardingPreloadImageUrls.remove(imageUrl)
    }

    fun onPreloadImageError(imageUrl: String) {
        Throwable("onPreloadImageError: $imageUrl").printStackTrace()
    }

    private fun observePostChanges() {
        compositeDisposable.add(postPipeline
            .postSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                repository.updatePost(it)
            }, {
            }))
    }

    fun clubUnsubscribe(data: Post?) {
        val publicClubId = data?.publicClubId ?: return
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

    fun onEntryPointClick(entryPoint: MessengerEntryPoint) {
        openChatScreen(entryPoint)
    }

    fun onWriteTeacherClick(entryPoint: MessengerEntryPoint) {
        openChatScreen(entryPoint)
    }

    /**
     * A Sferum chat is opened first; then the XMPP chat by jid; else the chats list.
     */
    private fun openChatScreen(entryPoint: MessengerEntryPoint) {
        val sferumChatUrl = entryPoint.sferumChatInfo?.sferumChatUrl
        if (!sferumChatUrl.isNullOrEmpty()) {
            view?.openChats()
            sferumSelectedChatProvider.selectChat(sferumChatUrl)
            return
        }
        when (val jid = entryPoint.chatInfo?.jid) {
            null -> view?.openChats()
            else -> view?.openChat(jid)
        }
    }

    fun onMapReady() {
        if (view?.canDisplayZonesAndLocations() == true) {
            displayUserZonesAndLocation(childLastLocationInfo)
        }
    }

    fun onWhereChildrenClick() {
        val trackerProblemsExists =
            repository.lastFeedResponseSubject.value?.childLocationInfo?.trackerProblem != null
        showLocationDetails(trackerProblemsExists)
        view?.logTrackerProblemClick(trackerProblemsExists)
    }

    fun showLocationDetails(trackerProblemsExists: Boolean = false) {
        view?.openChildPositionScreen(trackerProblemsExists)
    }
}
