/*
 * Drives a child-tracker screen by loading the user's children location info, choosing one child,
 * and loading that child's location history backwards one day at a time. Control runs from
 * requestChildInfo to handleChildInfoResponse, then onPersonLocationInfoSelected, then
 * loadLocationHistoryNextChunk and requestPersonLocationHistory, and ends in
 * handleLocationHistoryResponse, which may call loadMore again. The selected child, the
 * accumulated locations, the day cursor and the loading flag are shared across these steps. While
 * a history request runs, the flag blocks both child-info refetches and new history requests. Pay
 * state, full-screen banners, push counters and link instructions are also routed to the view.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.presenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.feedScreen.PushCounter
import ru.jaltatec.app.core.networking.models.ChildLocationInfo
import ru.jaltatec.app.core.networking.models.FullScreenBanner
import ru.jaltatec.app.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.app.core.networking.models.Location
import ru.jaltatec.app.core.networking.trackerScreens.ChildInfoResponse
import ru.jaltatec.app.core.networking.trackerScreens.ChildrenLocationHistoryResponse
import ru.jaltatec.app.core.networking.trackerScreens.UpdatingStatusRetry
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.data.LocationGroup
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.repository.ChildrenPositionRemoteRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.ChildrenPositionFragment
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.ChildrenPositionView
import ru.jaltatec.app.ui.payments.view.PayBannerFragment

class ChildrenPositionPresenter(
    val remoteRepository: ChildrenPositionRemoteRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository,
    val subscriptionStateProvider: ISubscriptionStateProvider,
) : BasePresenter<ChildrenPositionView>(), PayBannerFragment.CloseListener {
    /**
     * Read fresh from the provider on each access; callers copy it into a local so both history
     * lists get the same value.
     */
    private val payState get() = subscriptionStateProvider.getPaymentState()

    /**
     * Empties both history lists under the current pay state, then refetches child info, which
     * reselects a child and reloads its history.
     */
    fun checkPaymentStateChanged() {
        val isPaymentActive = payState
        view?.showLocationHistoryByDay(emptyList(), isPaymentActive)
        view?.showLocationHistoryByHour(emptyList(), isPaymentActive)
        requestChildInfo()
    }

    /**
     * The banner stored in the user context is shown only when its trigger equals this trigger's
     * enum name and the settings report its image as preloaded.
     */
    fun checkFullScreenBannerShownTrigger(trigger: FullScreenBanner.ShownTrigger) {
        val bannerInfo = settingsRepository.getUserContext()?.fullScreenBanner
        if (bannerInfo?.banner?.triggerToShow == trigger.name && settingsRepository.getFullScreenBannerImagePreloaded(
                bannerInfo.banner.image.orEmpty()
            )
        ) {
            showFullScreenBanner(bannerInfo)
        }
    }

    /**
     * Each experiment id is shown at most once per presenter instance, and a banner without an id
     * is never shown; the id is recorded and tracked before the view is asked to display it.
     */
    private fun showFullScreenBanner(fullScreenBannerInfo: FullScreenBannerInfo) {
        val bannerExperimentId = fullScreenBannerInfo.experimentId
        if (bannerExperimentId == null || shownBanners.contains(bannerExperimentId)) return

        shownBanners.add(bannerExperimentId)
        trackFullScreenBannerShown(bannerExperimentId)

        view?.showFullScreenBanner(fullScreenBannerInfo)
    }

    /**
     * Fire-and-forget: failures go through the retry manager, and the final result or error is
     * ignored.
     */
    private fun trackFullScreenBannerShown(bannerExperimentId: String) {
        compositeDisposable.add(remoteRepository.trackFullScreenBannerShown(bannerExperimentId = bannerExperimentId)
            .subscribeOn(Schedulers.io())
            .retryWhen { it.flatMap(retryManager::observeRetry) }
            .subscribe({}, {})
        )
    }

    /**
     * Set when a history request subscribes; cleared on success and in doFinally, but only by the
     * latest request.
     */
    @Volatile
    private var historyLoadingInProgress = false

    /**
     * Incremented for every started history request, so a finishing request can tell whether a
     * newer one has replaced it.
     */
    private var historyRequestId = 0

    /**
     * Becomes true once a history response has no locations, and loadMore then does nothing until
     * another child is selected.
     */
    private var locationHistoryEndFound = false

    private var selectedChildLocationInfo: ChildLocationInfo? = null

    /**
     * Every location loaded for the selected child across all day chunks, kept newest first;
     * cleared when a linked child is selected.
     */
    private val loadedLocations = ArrayList<Location>()

    /**
     * If fewer than this many locations have accumulated and the end is not reached, the previous
     * day is fetched automatically before anything is shown.
     */
    private val initialSetMinSize = 10
    /**
     * Day cursor for the next history chunk: reset to now on selection, then moved to the day
     * before the oldest received location.
     */
    private var lastLoadedTime = OffsetDateTime.now()

    /**
     * Number of locations put on the map when payment is inactive or the content is locked.
     */
    private val freeLocationsCount = 6

    fun requestChildInfo(state: String? = null) {
        // Child info is not refetched while history is loading. The scheduled retry from
        // scheduleChildInfoRetry waits another delay instead.
        if (historyLoadingInProgress) return

        // Clearing the selection keeps the equality check in onPersonLocationInfoSelected from
        // skipping an entry of the new response; it is cleared even when no user id is available.
        selectedChildLocationInfo = null
        val userId = settingsRepository.getUserContext()?.info?.userId ?: return
        // Progress is shown on subscribe and hidden on success or error. Only errors that the
        // retry manager stops retrying reach handleChildInfoError.
        compositeDisposable.add(
            remoteRepository
                .getChildInfo(userId, state)
                .subscribeOn(Schedulers.io())
                .retryWhen { it.flatMap(retryManager::observeRetry) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe({ response -> handleChildInfoResponse(response) }, { error -> handleChildInfoError(error) })
        )
    }

    /**
     * Entries with a person id get a selected flag that is true only when they match the last
     * selected person. They also get that person's info, looked up from the user-context persons
     * by id.
     */
    private fun handleChildInfoResponse(response: ChildInfoResponse) {
        val personToSelect = settingsRepository.lastSelectedPerson()
        val isMoreThanOneChild = response.locationsInfo.size > 1
        view?.displaySelectPersonPanel(isMoreThanOneChild)
        response.locationsInfo.forEach { locationInfo ->
            locationInfo.personId?.let { personId ->
                locationInfo.selected = (personToSelect != null &&
                        personToSelect?.personId?.let { personId == it } == true)
                locationInfo.personInfo =
                    settingsRepository.getUserContext()?.contextPersons?.find { it.personId == personId }
            }
        }
        if (response.locationsInfo.isNotEmpty()) {
            // The selection was cleared when the request started, so this normally falls back to
            // the last selected person, unless a child was picked while the request was in flight.
            val currentPerson =
                selectedChildLocationInfo?.personInfo?.personId ?: personToSelect?.personId
            // Example: entries A (id 5) and B (id 7) with last selected 7 select B; with last
            // selected 9 nothing matches, so A is selected and then flagged as selected.
            response.locationsInfo
                .find { it.personInfo?.personId == currentPerson }
                ?.let { onPersonLocationInfoSelected(it, isMoreThanOneChild) }
                ?: response.locationsInfo.firstOrNull()?.also { person ->
                    onPersonLocationInfoSelected(person, isMoreThanOneChild)
                    person.selected = true
                }
        } else {
            selectedChildLocationInfo?.let {
                onPersonLocationInfoSelected(it, isMoreThanOneChild)
            }
        }
        // compareBy puts unlinked entries before linked ones, and then orders by school id and
        // first name, with nulls first at each key.
        view?.showChildrenInfo(
            response.locationsInfo.sortedWith(
                compareBy(
                    { it.isLinked },
                    { it.personInfo?.schoolId },
                    { it.personInfo?.firstName })
            )
        )
        handleRetryStatus(response.updatingStatusRetry)
    }

    /**
     * The retry label stays visible for as long as responses carry a retry status, and each such
     * response schedules one more fetch.
     */
    private fun handleRetryStatus(updatingStatusRetry: UpdatingStatusRetry?) {
        view?.displayRetryStatus(updatingStatusRetry != null)
        updatingStatusRetry?.let { scheduleChildInfoRetry(it) }
    }

    /**
     * Waits delaySecond seconds (1 if absent). If history is loading when the timer fires, it
     * waits the same delay again instead of fetching.
     */
    private fun scheduleChildInfoRetry(updatingStatusRetry: UpdatingStatusRetry) {
        compositeDisposable.add(
            Single.timer(updatingStatusRetry.delaySecond ?: 1, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (historyLoadingInProgress) scheduleChildInfoRetry(updatingStatusRetry)
                        else requestChildInfo(updatingStatusRetry.state)
                    },
                    { throwable -> throwable.printStackTrace() }
                )
        )
    }

    private fun handleChildInfoError(throwable: Throwable) {
        view?.showError(throwable)
    }

    /**
     * Public entry point; panel visibility comes from the size of the repository's last cached
     * response, and 0 is used when nothing is cached.
     */
    fun onPersonLocationInfoSelected(childLocationInfo: ChildLocationInfo) {
        val personCountInList =
            remoteRepository.lastChildrenInfoResponse?.locationsInfo?.size ?: 0
        onPersonLocationInfoSelected(childLocationInfo, personCountInList > 1)
    }

    private fun onPersonLocationInfoSelected(
        personLocationInfo: ChildLocationInfo,
        selectPersonPanelVisibility: Boolean
    ) {
        // Selecting the current entry again does nothing. An unlinked entry only updates the info,
        // state and bars; it leaves the selection and history as they are.
        if (selectedChildLocationInfo == personLocationInfo) return
        if (personLocationInfo.isLinked) {
            selectedChildLocationInfo = personLocationInfo
            // Restarting the cursor at now makes the first chunk today's locations.
            lastLoadedTime = OffsetDateTime.now()
            markPersonAsSelected(personLocationInfo)
            clearLocationHistory()
            locationHistoryEndFound = false
            view?.clearMap()
            loadLocationHistoryNextChunk()
            // The pay banner is shown once per presenter, on the first linked selection while
            // payment is inactive.
            if (displayPayBannerOnFirstStart && !payState) {
                displayPayBannerOnFirstStart = false
                view?.displayPayBanner()
            }
        }
        view?.displayPersonInfo(personLocationInfo)
        view?.showState(personLocationInfo)
        // The app bar appears when there is more than one child or a push counter to show.
        displayAppBar(selectPersonPanelVisibility || personLocationInfo.pushCounter != null)
        handlePushCounter(personLocationInfo.pushCounter)
        personLocationInfo.trackerProblem?.link?.let {
            view?.showFixTrackerIssueInstructionScreen(it)
        }
    }

    private fun displayAppBar(show: Boolean) {
        view?.displayAppBar(show)
    }

    /**
     * With free pushes, count is the left count, the message is "left/total" (left 2 of 5 gives
     * "2/5") and mood is the mood name. Otherwise count and message both come from
     * missedPushCount, and the mood is "Bad".
     */
    private fun handlePushCounter(pushCounter: PushCounter?) {
        if (pushCounter == null) view?.displayPushCounter(false, null, null, null, null)
        else {
            val isFreePushVersion = pushCounter.freePushes != null
            view?.displayPushCounter(
                isVisible = true,
                isFreePushVersion = isFreePushVersion,
                count = if (isFreePushVersion) pushCounter.freePushes?.leftCount else pushCounter.missedPushCount,
                pushCounterMessage = if (pushCounter.freePushes != null) "${pushCounter.freePushes?.leftCount}/${pushCounter.freePushes?.totalCount}" else pushCounter.missedPushCount.toString(),
                mood = if (isFreePushVersion) pushCounter.freePushes?.mood?.name else "Bad"
            )
        }
    }

    private fun clearLocationHistory() {
        loadedLocations.clear()
        val isPaymentActive = payState
        view?.showLocationHistoryByDay(emptyList(), isPaymentActive)
        view?.showLocationHistoryByHour(emptyList(), isPaymentActive)
    }

    /**
     * Entries from the repository's cached response are matched by code and copied with new flags,
     * so the cached objects keep their own flags.
     */
    private fun markPersonAsSelected(selectedPersonInfo: ChildLocationInfo) {
        view?.showChildrenInfo(
            remoteRepository.lastChildrenInfoResponse?.locationsInfo?.map { personInfo ->
                if (personInfo.code == selectedPersonInfo.code) personInfo.copy(selected = true)
                else personInfo.copy(selected = false)
            } ?: emptyList())
    }

    fun loadMore() {
        if (!locationHistoryEndFound)
            loadLocationHistoryNextChunk()
    }

    /**
     * Requests a single day, from the start to the end of the cursor's day, formatted in UTC.
     * Nothing is requested if the user id, the person id or either formatted date is missing.
     */
    private fun loadLocationHistoryNextChunk() {
        val startDate = DateFormat.dayStart(lastLoadedTime)
        val endDate = DateFormat.dayEnd(lastLoadedTime)
        val queryStartDate = DateFormat.format(startDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", ZoneOffset.UTC)
        val queryEndDate = DateFormat.format(endDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", ZoneOffset.UTC)
        val userId = settingsRepository.getUserContext()?.info?.userId
        val personId = selectedChildLocationInfo?.personId
        if (userId != null && personId != null && queryStartDate != null && queryEndDate != null) {
            requestPersonLocationHistory(userId, personId, queryStartDate, queryEndDate)
        }
    }

    private fun requestPersonLocationHistory(
        userId: Long,
        personId: Long,
        fromTimestamp: String,
        toTimestamp: String
    ) {
        // Only one history request runs at a time; a chunk asked for during loading is dropped,
        // not queued.
        if (historyLoadingInProgress) return

        val requestId = ++historyRequestId
        compositeDisposable.add(remoteRepository
            .getPersonLocationHistory(
                userId = userId,
                personId = personId,
                from = fromTimestamp,
                to = toTimestamp
            )
            .subscribeOn(Schedulers.io())
            .retryWhen { it.flatMap(retryManager::observeRetry) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                historyLoadingInProgress = true
                view?.displayHistoryLoadingProgress(true)
            }
            .doOnSuccess {
                historyLoadingInProgress = false
            }
            .doFinally {
                // The success flag is cleared before the handler runs, and the handler may start
                // the next chunk at once. Example: request 1 succeeds, loadMore starts request 2
                // and sets the id to 2, and then request 1's doFinally sees 1 ≠ 2 and leaves
                // request 2's flag and progress alone.
                if (requestId == historyRequestId) {
                    historyLoadingInProgress = false
                    view?.displayHistoryLoadingProgress(false)
                }
            }
            .subscribe(
                { response -> handleLocationHistoryResponse(response) },
                { error -> handleLocationHistoryError(error) })
        )
    }

    private fun handleLocationHistoryResponse(response: ChildrenLocationHistoryResponse) {
        val isPaymentActive = payState
        // A null or empty location list marks the end of the history.
        locationHistoryEndFound = response.locations?.isEmpty() ?: true
        // Next chunk starts from the day before the oldest received location
        lastLoadedTime = response.locations?.minWithOrNull(compareBy { it.timestamp })?.timestamp?.minusDays(1)
        response.locations?.let { loadedLocations.addAll(it) }

        // The whole accumulated list is re-sorted newest first, because older days are appended
        // after newer ones.
        if (loadedLocations.count() > 1) {
            loadedLocations.sortByDescending { it.timestamp }
        }

        // Point sizes follow list position, so they are assigned after sorting.
        setPointSize(loadedLocations)
        selectedChildLocationInfo?.let { setZones(loadedLocations, it) }

        // Example: today returns 4 locations, and 4 < 10 fetches yesterday; yesterday returns 7,
        // making 11, so the lists are shown. Once the count reaches 10, every later chunk is shown
        // as soon as it arrives.
        if (loadedLocations.count() < initialSetMinSize && !locationHistoryEndFound) {
            loadMore()
        } else {
            view?.showLocationHistoryByHour(loadedLocations, isPaymentActive)
            view?.showLocationHistoryByDay(groupLocationsByDay(loadedLocations), isPaymentActive)
            view?.triggerScroll()

        }

        // The empty label reflects the whole accumulated list, not just this chunk.
        view?.displayEmptyHistoryLabel(loadedLocations.isEmpty())
    }

    private fun handleLocationHistoryError(throwable: Throwable) {
        view?.showError(throwable)
    }

    /**
     * A LinkedHashMap keeps first-seen day order, so a newest-first input yields the newest day
     * first with newest-first entries in each group; locations without a timestamp share one
     * group.
     */
    private fun groupLocationsByDay(locationList: ArrayList<Location>): ArrayList<LocationGroup> {
        val groupedData = LinkedHashMap<LocalDate?, MutableList<Location>>()
        locationList.forEach { location: Location ->
            val dayOfYear = location.timestamp?.toLocalDate()
            val list = groupedData.getOrPut(dayOfYear) { ArrayList() }
            list.add(location)
        }
        return ArrayList(groupedData.map { (_, groupedLocations) ->
            LocationGroup(
                ArrayList(
                    groupedLocations
                )
            )
        })
    }

    /**
     * Positions 0, 3, 6 and so on get Middle points and all others Small.
     */
    private fun setPointSize(locationsToMapPoint: List<Location>) {
        locationsToMapPoint.forEachIndexed { index, location ->
            location.pointSize = if (index % 3 == 0) Location.PointSize.Middle
            else Location.PointSize.Small
        }
    }

    private fun setZones(
        locations: List<Location>,
        locationInfo: ChildLocationInfo
    ) {
        // Locations are left unchanged when the child has no zones.
        locations.forEach { location ->
            locationInfo.zones?.let { zones -> location.setZoneByZoneId(zones) }
        }
    }

    fun moveToMe() {
        selectedChildLocationInfo?.lastLocation?.let { view?.moveToMyPosition(it) }
    }

    /**
     * The experiment flag in the user context chooses the QR instruction over the ordinary one;
     * the default is the selected child.
     */
    fun openLinkChildrenInstruction(childLocationInfo: ChildLocationInfo? = selectedChildLocationInfo) {
        if (settingsRepository.getUserContext()
                ?.getExperiments()?.mobileKidtrackerQrActivationEnabled() == true
        ) {
            view?.displayQRLinkInstruction(childLocationInfo)
        } else {
            view?.displayLinkInstruction(childLocationInfo)
        }
    }

    fun displayHistoryByHour() {
        selectedChildLocationInfo?.let { view?.showState(it) }
    }

    fun displayHistoryByDay() {
        if (!payState) {
            view?.displayPayBanner()
        }
    }

    fun onVisibleItemsSetChanged(locations: ArrayList<Location>) {
        val isPaymentActive = payState
        // Without payment only the first freeLocationsCount visible items are drawn.
        val locationsToDisplay = if (isPaymentActive) locations else locations.take(freeLocationsCount)
        view?.showLocationHistoryOnMap(locations = locationsToDisplay, triggerScroll = false, isPaymentActive = isPaymentActive)
    }

    fun showPersonPlaces() {
        selectedChildLocationInfo?.personId?.let { view?.showPlaces(it) }
    }

    override fun onPayBannerClose() {
        if (view?.getLocationHistoryDisplayMode() == ChildrenPositionFragment.DisplayHistoryMode.ByDay) {
            view?.scrollToPosition(2)
        }
    }

    /**
     * When locked, the map gets at most freeLocationsCount locations and the child marker is
     * cleared. Otherwise the marker goes to the list's last location, or null for an empty list.
     */
    fun onDailyLocationsSelected(locations: List<Location>, contentLockedState: Boolean) {
        val locationsToDisplay = if (contentLockedState) locations.take(freeLocationsCount) else locations
        view?.showLocationHistoryOnMap(locations = locationsToDisplay, triggerScroll = false, isPaymentActive = payState)
        if (contentLockedState) {
            view?.clearChildLocation()
        } else {
            selectedChildLocationInfo?.let {
                view?.showChildLocation(currentChildLocationInfo = it, location = locations.lastOrNull())
            }
        }
    }

    fun onHourlyLocationSelected(location: Location?, contentLockedState: Boolean) {
        selectedChildLocationInfo?.also {
            // A copy carries the chosen location, so the stored selection keeps its own location.
            view?.showState(it.copy(location = location))
            if (contentLockedState) {
                view?.clearChildLocation()
            } else {
                view?.showChildLocation(currentChildLocationInfo = it, location = location)
            }
        }
    }

    val tag = "ChildrenPosPrsntr"

    /**
     * Cleared the first time the pay banner is shown from a selection.
     */
    private var displayPayBannerOnFirstStart = true

    /**
     * Experiment ids of banners already shown, kept for the presenter's lifetime.
     */
    private val shownBanners = LinkedHashSet<String>()
}
