/*
 * Loads location data for the current context person and hands it to a ChildPositionView. A
 * combineLatest of the context person stream and refreshSubject starts each request, which is
 * retried through RetryManager, and handleResponse draws the result. A response that carries
 * updatingStatusRetry starts a timer that pushes its state back into refreshSubject, so reloads
 * repeat for as long as the server keeps sending it. The response cached by the repository is
 * drawn again on attach and when the map becomes ready. Banners and onboardings are shown at most
 * once per experiment id per presenter, and every subscription is kept in compositeDisposable.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.presenter

import androidx.lifecycle.Lifecycle

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.models.FullScreenBanner
import ru.jaltatec.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.trackerScreens.ChildLocationResponse
import ru.jaltatec.core.networking.trackerScreens.Location
import ru.jaltatec.core.networking.trackerScreens.TrackFragment
import ru.jaltatec.core.networking.trackerScreens.TrackerOnBoarding
import ru.jaltatec.core.networking.trackerScreens.UpdatingStatusRetry
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository.ChildPositionRemoteRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFragment
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionView
import ru.jaltatec.app.ui.main.sections.feed.tracker.onBoarding.GlideImagePreloader

class ChildPositionPresenter(
        val remoteRepository: ChildPositionRemoteRepository,
        val retryManager: RetryManager,
        val settingsRepository: SettingsRepository,
        val subscriptionStateProvider: ISubscriptionStateProvider,
        private val contextPersonProvider: IContextPersonProvider,
        private val glideImagePreloader: GlideImagePreloader,
) : BasePresenter<ChildPositionView>() {

    /**
     * Experiment ids of full-screen banners already shown; this in-memory set lasts only as long
     * as this presenter instance.
     */
    private val shownBanners = mutableSetOf<String>()
    /**
     * Experiment ids of onboardings already started; this set is filled before their images finish
     * preloading.
     */
    private val shownOnBoardings = mutableSetOf<String>()
    // Emits the update state to request; combined with the current context person to trigger a reload
    private val refreshSubject = BehaviorSubject.create<String>().apply { onNext("") }

    /**
     * The subscription starts at construction, before any view is attached, so results that arrive
     * earlier are dropped by the view?. calls; onAttachView then draws the cached response.
     */
    init {
        observeRequestData()
    }

    override fun onAttachView(view: ChildPositionView, viewLifecycle: Lifecycle) {
        super.onAttachView(view, viewLifecycle)
        remoteRepository.lastChildrenInfoResponse?.let { childrenInfoResponse ->
            handleResponse(childrenInfoResponse)
        }
    }

    private fun observeRequestData() {
        // combineLatest emits only once both sources have a value; refreshSubject is seeded with
        // "", so the first person emission starts a load at once.
        val observable = Observable.combineLatest(listOf(
                contextPersonProvider.contextPersonSubject, refreshSubject),
        { args ->
            val contextPerson = args[0] as ContextPerson
            val requestState = args[1] as String?
            contextPerson to requestState
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(observable.subscribe({
            // A person whose personId is null starts no request.
            it.first.personId?.let { personId -> loadPersonLocationInfoData(personId, it.second) }
        }, {
            it.printStackTrace()
        }))
    }

    private fun loadPersonLocationInfoData(personId: Long, state: String? = null) {
        val request = remoteRepository.getPersonLocationInfo(personId, state)
                .subscribeOn(Schedulers.io())
                .retryWhen { t: Flowable<Throwable> ->
                    t.flatMap {
                        retryManager.observeRetry(it)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.displayProgress(true)
                }
                .doFinally {
                    view?.displayProgress(false)
                }

        compositeDisposable.add(request.subscribe ({
            handleResponse(it)
        }, {
            handleError(it)
        }))
    }

    private fun handleError(throwable: Throwable) {
        view?.showError(throwable)
        // The full error container appears only when there is no cached response; otherwise the
        // earlier data stays on screen and only showError runs.
        view?.displayErrorContainer(remoteRepository.lastChildrenInfoResponse == null)
    }

    /**
     * Handles fresh network results and cached replays alike, so a replayed response that carries
     * updatingStatusRetry also schedules another reload.
     */
    private fun handleResponse(response: ChildLocationResponse) {
        view?.displayErrorContainer(false)
        response.contextPerson?.let { contextPerson ->
            view?.showPersonInfo(contextPerson)
        }
        // The explicit == false check means a null isLinked or a missing locationInfo does not
        // show the link instruction.
        if (response.locationInfo?.isLinked == false) {
            response.contextPerson?.let { contextPerson ->
                view?.displayLinkInstruction(contextPerson)
            }
        }
        response.locationInfo?.context?.chargeLevel?.let { level ->
            view?.displayBatteryState(level)
        }
        // While responses keep carrying updatingStatusRetry, each one schedules another reload, so
        // polling continues until the server stops sending it. The problem's text shows only for a problem.
        handleRetryStatus(response.updatingStatusRetry)
        // The problem value is passed through even when it is null.
        view?.displayTrackerProblems(response.locationInfo?.trackerProblem)
        response.trackerOnboardingFullWidthImage?.let { showTrackerOnBoarding(it) }
        val trackFragment = response.locationInfo?.trackFragment
        // The arrival zone is the start of the track (beginZone) and the destination zone is its
        // end (endZone).
        val arrivalInfo = trackFragment?.let { mapTrackFragmentArrivalInfo(it) }
        val destinationInfo = trackFragment?.let { mapTrackFragmentDestinationInfo(it) }
        view?.showTrackFragment(
            time = trackFragment?.fragmentDateTime,
            beginZone = arrivalInfo,
            endZone = destinationInfo,
            hasOfflineMovement = trackFragment?.hasOfflineMovement()
        )
        // The map is drawn only when the response has a context person and the view reports that
        // the map is ready; otherwise readyToShowOnMap draws it later.
        response.contextPerson?.let { contextPerson ->
            if (view?.canDisplayOnMap() == true) {
                view?.showTrack(
                    trackLocations = trackFragment?.track,
                    duration = trackFragment?.timeInfo?.elapsed,
                    hasOfflineMovement = trackFragment?.hasOfflineMovement()
                )
                view?.showTrackBounds(arrivalInfo, destinationInfo, contextPerson,
                        trackFragment?.track.isNullOrEmpty())
                view?.showPersonOnMap(destinationInfo, contextPerson)
            }
        }
        // Depends only on whether trackFragment is present, whatever happened to the map part
        // above.
        view?.displayEmptyDataContainer(response.locationInfo?.trackFragment == null)
    }

    /**
     * Returns null when the destination zone or its center is missing, even if the zone has a
     * name; a null time label becomes empty, and isOnline follows the fragment's isOnlineTrack.
     */
    private fun mapTrackFragmentDestinationInfo(
        trackFragment: TrackFragment
    ): ChildPositionFragment.BoundaryZoneWithActionItem? {
        trackFragment.destinationZone?.center?.let { destinationCoordinates ->
            return ChildPositionFragment.BoundaryZoneWithActionItem(
                isOnline = trackFragment.isOnlineTrack,
                location = destinationCoordinates,
                timeLabel = trackFragment.destinationTimeLabel.orEmpty(),
                pointName = trackFragment.destinationZone?.knownZoneInfo?.name,
                pointType = trackFragment.destinationZone?.knownZoneInfo?.zoneType
            )
        }
        return null
    }

    private fun mapTrackFragmentArrivalInfo(
        trackFragment: TrackFragment
    ): ChildPositionFragment.BoundaryZoneWithActionItem? {
        // Same null rules as the destination mapping, but the arrival point is always marked
        // offline.
        trackFragment.arrivalZone?.center?.let { arrivalCoordinates ->
            return ChildPositionFragment.BoundaryZoneWithActionItem(
                isOnline = false,
                location = arrivalCoordinates,
                timeLabel = trackFragment.arrivalTimeLabel.orEmpty(),
                pointName = trackFragment.arrivalZone?.knownZoneInfo?.name,
                pointType = trackFragment.arrivalZone?.knownZoneInfo?.zoneType
            )
        }
        return null
    }

    private fun handleRetryStatus(updatingStatusRetry: UpdatingStatusRetry?) {
        // The retry indicator shows exactly when the latest handled response carries
        // updatingStatusRetry.
        view?.displayRetryStatus(updatingStatusRetry != null)
        updatingStatusRetry?.let {
            scheduleChildInfoRetry(updatingStatusRetry)
        }
    }

    private fun scheduleChildInfoRetry(updatingStatusRetry: UpdatingStatusRetry) {
        // A null delaySecond means one second. Example: delaySecond 5 with state "abc" makes
        // refreshSubject emit "abc" after 5 s, and combineLatest pairs it with the current person
        // to call loadPersonLocationInfoData(personId, "abc"); a null state is sent as "", like a
        // manual refresh.
        val observable = Single.timer(updatingStatusRetry.delaySecond ?: 1, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(observable.subscribe({
            refreshSubject.onNext(updatingStatusRetry.state.orEmpty())
        }, {
            it.printStackTrace()
        }))
    }

    /**
     * Gathers the arrival center, the destination center and then every track point from the
     * cached response. Example: no zone centers and a 3-point track give 3 locations; nothing is
     * focused when the list is empty or the map is not ready.
     */
    fun moveToMe() {
        remoteRepository.lastChildrenInfoResponse?.let { response ->
            response.locationInfo?.trackFragment?.let { trackFragment ->
                val boundaries = mutableListOf<Location>()
                trackFragment.arrivalZone?.center?.let { arrivalCoordinates ->
                    boundaries.add(arrivalCoordinates)
                }
                trackFragment.destinationZone?.center?.let { destinationCoordinates ->
                    boundaries.add(destinationCoordinates)
                }
                trackFragment.track?.let { track ->
                    boundaries.addAll(track)
                }
                if (boundaries.isNotEmpty() && view?.canDisplayOnMap() == true) {
                    view?.focusTrackBounds(boundaries)
                }
            }
        }
    }


    /**
     * The onboarding is shown once per experiment and presenter, after all its images are in the
     * cache. If an image cannot be loaded it is not shown.
     */
    private fun showTrackerOnBoarding(onBoarding: TrackerOnBoarding) {
        // An onboarding without an experimentId is never shown.
        val experimentId = onBoarding.experimentId ?: return
        // add returns false for an id already in the set; the id is recorded before the preload,
        // so a failed preload is not tried again for that experiment by this presenter.
        if (!shownOnBoardings.add(experimentId)) return
        // Screens without an image are skipped.
        val images = onBoarding.screens.orEmpty().mapNotNull { it.image }
        compositeDisposable.add(
            glideImagePreloader.preload(images)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.showTrackerOnBoarding(onBoarding) }, { it.printStackTrace() })
        )
    }

    fun refreshData() {
        // A BehaviorSubject emits even when the value is the same, so each call triggers a new
        // load with state "".
        refreshSubject.onNext("")
    }

    fun checkFullScreenBannerShownTrigger(trigger: FullScreenBanner.ShownTrigger) {
        val fullScreenBannerInfo = settingsRepository.getUserContext()?.fullScreenBanner
        // The banner is shown only when its trigger name matches the given trigger and settings
        // report its image as preloaded.
        if (fullScreenBannerInfo?.banner != null
                && fullScreenBannerInfo.banner.triggerToShow == trigger.name
                && settingsRepository.getFullScreenBannerImagePreloaded(fullScreenBannerInfo.banner.image.orEmpty())) {
            showFullScreenBanner(fullScreenBannerInfo)
        }
    }

    private fun showFullScreenBanner(fullScreenBannerInfo: FullScreenBannerInfo) {
        // A banner without an experimentId is never shown; the id is recorded before tracking and
        // display, so later triggers skip it.
        fullScreenBannerInfo.experimentId?.let { bannerExperimentId ->
            if (!shownBanners.contains(bannerExperimentId)) {
                shownBanners.add(bannerExperimentId)
                trackFullScreenBannerShown(bannerExperimentId)
                view?.showFullScreenBanner(fullScreenBannerInfo)
            }
        }
    }

    private fun trackFullScreenBannerShown(bannerExperimentId: String) {
        val observable = remoteRepository.trackFullScreenBannerShown(bannerExperimentId)
            .subscribeOn(Schedulers.io())
            .retryWhen { t: Flowable<Throwable> ->
                t.flatMap { retryManager.observeRetry(it) }
            }
        // The tracking result is ignored, and an error that passes the retry handling is dropped.
        compositeDisposable.add(observable.subscribe({}, {}))
    }

    fun showLinkChildrenInstruction() {
        // Does nothing when there is no current context person.
        val contextPerson = contextPersonProvider.getCurrentContextPerson() ?: return
        val qrEnabled = settingsRepository.getUserContext()?.experiments?.mobileKidtrackerQrActivationEnabled()
        // When the user context or its experiments are missing, qrEnabled is null and the plain
        // link instruction is used.
        if (qrEnabled == true) {
            view?.displayQRLinkInstruction(contextPerson)
        } else view?.displayLinkInstruction(contextPerson)
    }

    /**
     * Draws the cached response again so that the map steps skipped in handleResponse while the
     * map was not ready can run.
     */
    fun readyToShowOnMap() {
        remoteRepository.lastChildrenInfoResponse?.let { childrenInfoResponse ->
            handleResponse(childrenInfoResponse)
        }
    }

    fun addZone() {
        // Without payment the pay banner is shown; with payment but no current person id, nothing
        // happens.
        if (subscriptionStateProvider.paymentState) {
            contextPersonProvider.getCurrentContextPerson()?.personId?.let { personId ->
                view?.showPlaces(personId)
            }
        } else view?.showPayBanner()
    }
}
