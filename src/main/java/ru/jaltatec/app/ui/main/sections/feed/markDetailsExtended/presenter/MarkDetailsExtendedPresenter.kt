/*
 * Drives a mark-details screen. handleArgs stores the person, group and mark ids and subscribes to
 * the subscription state, and each emission of that state fetches the amended mark details. The
 * response is kept in markDetails and passed to the view as mark info, averages, charts, a trimmed
 * rating list and a date-grouped recent-marks list whose size depends on whether the user has
 * paid. For paying users, new marks are reported as viewed, then flagged locally and the list is
 * redrawn. The navigation methods read the lateinit markDetails, so they need a load to have
 * succeeded first.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.presenter

import android.view.View

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.models.Rating
import ru.jaltatec.app.core.networking.responses.AmendedMarkDetailsResponse
import ru.jaltatec.app.core.networking.responses.Mark
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.networking.responses.RecentMark
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.ui.main.rating.view.adapter.EmptyRatingItem
import ru.jaltatec.app.ui.main.rating.view.adapter.RankingPlaceItem
import ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.repository.MarkDetailsExtendedRepository
import ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.view.MarkDetailsExtendedView
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter.DateItem
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter.SubjectDetailsMarkProBannerItem

class MarkDetailsExtendedPresenter constructor(
    private val repository: MarkDetailsExtendedRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository,
    val subscriptionStateProvider: ISubscriptionStateProvider
) : BasePresenter<MarkDetailsExtendedView>() {
    /**
     * personId, groupId and markId stay 0 until handleArgs sets them, and every later load and
     * navigation call reuses them.
     */
    var personId = 0L
    var groupId = 0L
    private var markId = 0L
    /**
     * Set only in handleMarksDetailsResponse; reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var markDetails: AmendedMarkDetailsResponse

    fun handleArgs(personId: Long, groupId: Long, markId: Long) {
        this.personId = personId
        this.groupId = groupId
        this.markId = markId

        // No load starts here directly: the first fetch waits for subscriptionStateSubject to
        // emit, and each later emission reloads so the paid-only parts are redrawn.
        observePaymentStateChanges()
    }

    private fun observePaymentStateChanges() {
        compositeDisposable.add(
            subscriptionStateProvider.subscriptionStateSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onPaymentStateChanged(it)
                }, {
                    view?.showError(it)
                })
        )
    }

    private fun onPaymentStateChanged(paid: Boolean) {
        loadMarkDetails(personId, groupId, markId)
    }

    /**
     * The token read and the request run on the io scheduler. A failure goes to
     * retryManager.observeRetry, and the stream it returns decides whether to resubscribe; a retry
     * runs the callable again, so a fresh token is read. Overlapping loads are not cancelled, so
     * each one that succeeds delivers its own response.
     */
    private fun loadMarkDetails(personId: Long, groupId: Long, markId: Long) {
        compositeDisposable.add(
            SingleFromCallable { settingsRepository.getAccessToken() }
                .flatMap { accessToken ->
                    return@flatMap repository.getAmendedMarkDetails(accessToken, personId, groupId, markId)
                }.subscribeOn(Schedulers.io())
                .retryWhen { errors -> errors.flatMap { throwable -> retryManager.observeRetry(throwable) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.displayProgress(true)
                }
                .doFinally {
                    view?.displayProgress(false)
                }
                .doFinally {
                    // Runs on both success and error, so the postponed shared-element transition
                    // is started even when loading fails.
                    view?.startPostponedTransition()
                }
                .subscribe({ marksDetails ->
                    handleMarksDetailsResponse(marksDetails)
                }, { e ->
                    view?.showError(e)
                })
        )
    }

    /**
     * Uses the stored ids, so it fetches the same mark that handleArgs set up.
     */
    fun reloadMarkDetails() {
        loadMarkDetails(personId, groupId, markId)
    }

    private fun handleMarksDetailsResponse(responseData: AmendedMarkDetailsResponse) {
        // Stored before anything else so that navigation and markCurrentMarksAsViewed work on this
        // response.
        markDetails = responseData
        // The payment state is read again at this point, not taken from the emission that
        // triggered the load.
        val paid = subscriptionStateProvider.getPaymentState()

        view?.showMarkInfo(responseData, paid)

        responseData.markDetails?.let {
            view?.showMarkDetails(it, responseData.categories)
        }

        responseData.averageMarks?.let {
            view?.showAverageMark(
                it, paid, responseData.markDetails?.firstMark?.mood, responseData.period
            )
        }

        if ("true" == "true") {
            view?.showCharts(
                responseData.reportsPlot, responseData.groupReportsPlot, paid
            )
        }

        // Rating and recent marks are always passed to the view, while mark details and averages
        // are skipped when their fields are null.
        showRating(responseData.rating, paid)

        view?.showRecentMarks(flattenMarks(responseData, paid), paid)

        // Only paying users have new marks reported as viewed.
        if (paid) {
            startDelayedMarksViewer(responseData)
        }
    }

    private fun showRating(rating: Rating?, paid: Boolean) {
        // Places get a percent of the best average and are then ordered from highest to lowest
        // percent.
        var newRankingPlaces = calculatePercentRankingPlaces(rating?.rankingPlaces ?: emptyList())
            .sortedByDescending {
                it.percent
            }

        // Places ranked above the current user, followed by the user's own place
        val ratingPlacesThree = newRankingPlaces.takeWhile {
            !it.isContextUser
        }.toMutableList()

        // If several places are flagged as the context user, only the first one counts.
        val placeDuplicate = newRankingPlaces.firstOrNull {
            it.isContextUser
        }

        if (placeDuplicate != null) {
            ratingPlacesThree.add(placeDuplicate)
        }

        // The user is in the top two or not ranked at all: show the top three. Otherwise show
        // the two places just above the user plus the user, e.g. percents 100, 90, 80, 70 (user)
        // give 90, 80, 70.
        if (placeDuplicate == null || ratingPlacesThree.size < 3) {
            newRankingPlaces = newRankingPlaces.take(3)
        } else {
            newRankingPlaces = ratingPlacesThree.takeLast(3)
        }

        val rankingPlaceItems = newRankingPlaces.map {
            RankingPlaceItem(it)
        }.toMutableList<Any>()

        // A missing experiments object counts as disabled.
        val isRatingsTurnoffExperimentEnabled = settingsRepository.getUserContext().experiments?.ratingsTurnOffExperimentEnabled() ?: false

        if (isRatingsTurnoffExperimentEnabled) {
            view?.showRatingsTurnOff()
            // When the experiment is on, this item follows any places, so the list is never empty
            // and the "not enough grades" item below is not added.
            rankingPlaceItems.add(EmptyRatingItem(view?.context?.getString(R.string.rating_turn_off) ?: ""))
        }

        if (rankingPlaceItems.isEmpty()) {
            rankingPlaceItems.add(EmptyRatingItem(view?.context?.getString(R.string.not_enough_grades_to_calculate_places) ?: ""))
        }

        view?.showRating(rankingPlaceItems, paid)
    }

    /**
     * Each percent is averageMark divided by the best average, times 100, truncated. For example,
     * with a best of 4.8, a 4.2 gives 87.5, which becomes 87. The input objects are changed in
     * place and returned in their original order.
     */
    private fun calculatePercentRankingPlaces(ranking: List<RankingPlace>): List<RankingPlace> {

        val newRankingPlaces = mutableListOf<RankingPlace>()

        val firstPlaceScore = ranking.maxByOrNull { it.averageMark?.toDouble() ?: 0.0 }
            ?.averageMark?.toDouble()

        ranking.forEach {
            // If every average is null, the best is 0.0 and 0.0 / 0.0 gives NaN, which toInt turns
            // into 0.
            it.percent = (100 * ((it.averageMark?.toDouble() ?: 0.0) / (firstPlaceScore ?: 1.0)))
                .toInt()
            newRankingPlaces.add(it)
        }

        return newRankingPlaces
    }

    /**
     * Builds the list on copies of the marks. Final marks come first, then non-final ones, each
     * grouped by day of year behind a DateItem header. groupBy keeps the descending date order, so
     * groups run newest first.
     */
    private fun flattenMarks(recentMarksData: AmendedMarkDetailsResponse, paid: Boolean): List<FeedItem> {
        val orderedData = mutableListOf<FeedItem>()

        val finalMarks = recentMarksData.marks?.map { it.copy() }
            ?.filter { it.isFinal }
            ?.sortedByDescending {
                it.date ?: 0
            }?.groupBy {
                DateFormat.dayOfYear(it.date ?: 0)
            }

        val allMarks = recentMarksData.marks?.map { it.copy() }
            ?.filter { !it.isFinal }
            ?.sortedByDescending {
                it.date ?: 0
            }?.groupBy {
                DateFormat.dayOfYear(it.date ?: 0)
            }

        finalMarks?.forEach { (_, marks) ->
            orderedData.add(
                DateItem(
                    marks.first().date ?: 0,
                    marks.first().date ?: 0
                )
            )
            orderedData.addAll(marks)
        }

        var marksToDisplay: Map<Int, List<RecentMark>>? = null

        if (allMarks?.isNotEmpty() == true) {
            // Because the marks were sorted newest first, the first key is the most recent day.
            val firstKey = allMarks.keys.first()

            // Without a subscription only the most recent day is shown
            if (paid) {
                marksToDisplay = allMarks
            } else {
                marksToDisplay = allMarks.filter { it.key == firstKey }
            }
        }

        marksToDisplay?.forEach { (_, marks) ->
            orderedData.add(
                DateItem(
                    marks.first().date ?: 0,
                    marks.first().date ?: 0
                )
            )

            if (paid) {
                orderedData.addAll(marks)
            } else {
                // Unpaid users see one day only: two marks if there are no final marks and that
                // day has at least two, otherwise one. For example, no finals and a day with 3
                // marks shows 2.
                if (finalMarks.isNullOrEmpty() && marks.size >= 2) {
                    orderedData.addAll(marks.take(2))
                } else if (marks.isNotEmpty()) {
                    orderedData.addAll(marks.take(1))
                }
            }
        }

        // The banner goes last and depends on the provider's current state, not on the paid
        // argument.
        if (!subscriptionStateProvider.getPaymentState()) {
            orderedData.add(
                SubjectDetailsMarkProBannerItem()
            )
        }

        return orderedData
    }

    /**
     * Takes the inner marks of every recent mark flagged isNew and reports their item ids. The
     * request is sent at once, and its success is delivered two seconds later on the main thread.
     * Errors are only printed, and the marks stay new.
     */
    private fun startDelayedMarksViewer(marksDetails: AmendedMarkDetailsResponse) {
        val newMarks = marksDetails.marks?.filter { it.isNew == true }
            ?.flatMap {
                it.marks ?: listOf()
            }

        if (newMarks != null && newMarks.isNotEmpty()) {
            val marksIds = fetchMarksIds(newMarks)
            compositeDisposable.add(
                SingleFromCallable { settingsRepository.getAccessToken() }
                    .flatMap { accessToken ->
                        return@flatMap repository.markMarksAsViewed(accessToken, personId, marksIds)
                    }
                    .delay(2, TimeUnit.SECONDS, Schedulers.io())
                    .retryWhen { errors -> errors.flatMap { throwable -> retryManager.observeRetry(throwable) } }
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe({
                        // A broadcast is sent for each viewed mark, and then the local copy is
                        // updated and redrawn.
                        sendReadIdsBroadcast(newMarks)
                        markCurrentMarksAsViewed(marksIds)
                    }, {
                        it.printStackTrace()
                    })
            )
        }
    }

    /**
     * A recent mark is cleared only when the itemId of its first inner mark is among the reported
     * ids.
     */
    private fun markCurrentMarksAsViewed(newMarks: Array<Long>) {
        markDetails.marks?.forEach {
            if (it.isNew == true) {
                if (newMarks.contains(it.marks?.get(0)?.itemId)) {
                    it.isNew = false
                }
            }
        }
        val paid = subscriptionStateProvider.getPaymentState()
        // Rebuilds the recent-marks list from the changed markDetails with the current payment
        // state.
        view?.showRecentMarks(flattenMarks(markDetails, paid), paid)
    }

    private fun sendReadIdsBroadcast(newMarks: List<Mark>) {
        newMarks.forEach {
            view?.context?.let { ctx -> it.sendViewEventBroadcast(ctx) }
        }
    }

    private fun fetchMarksIds(newMarks: List<Mark>): Array<Long> {
        return newMarks.map {
            it.itemId
        }.toTypedArray()
    }

    /**
     * Clicks do nothing for unpaid users. Log-entry marks open their lesson, and all other marks
     * open a nested mark-details screen.
     */
    fun onRecentMarkClicked(mark: RecentMark, view: View?) {
        if (!subscriptionStateProvider.getPaymentState()) {
            return
        }
        if (mark.isLogEntryMark) {
            openLessonScreen(mark)
            return
        }

        openMarkDetailsScreen(mark, view)
    }

    /**
     * Uses the lesson of the loaded details and does nothing when lessonId is null.
     */
    fun openLessonScreen() {
        markDetails.lessonId?.let { lessonId ->
            view?.openLessonScreen(personId, groupId, lessonId)
        }
    }

    private fun openLessonScreen(mark: RecentMark) {
        mark.lesson?.id?.let { lessonId ->
            view?.openLessonScreen(personId, groupId, lessonId)
        }
    }

    fun openSubjectDetailsScreen() {
        val periodId = markDetails.period?.id
        val subjectId = markDetails.subject?.id

        // Both ids are required, and otherwise nothing opens.
        if (periodId != null && subjectId != null) {
            view?.openSubjectDetailsScreen(personId, groupId, subjectId, periodId)
        }
    }

    private fun openMarkDetailsScreen(mark: RecentMark, view: View?) {
        // Falls back to 0 when the mark has no inner marks.
        val markId = mark.marks?.firstOrNull()?.id ?: 0L
        this.view?.openMarkDetailsScreen(
            personId, groupId, markId, mark, view
        )
    }

    fun onCompareClick(view: View) {
        // The person and group come from the last selected person in settings, not from the
        // presenter's ids, and any missing value becomes 0.
        val person = settingsRepository.lastSelectedPerson()
        val personId = person?.personId ?: 0
        val groupId = person?.group?.id ?: 0
        val periodId = markDetails.period?.id ?: 0
        val subjectId = markDetails.subject?.id ?: 0
        this.view?.showSubjectDetails(
            personId,
            groupId,
            subjectId,
            periodId
        )
    }
}
