/*
 * Loads a person's rating from the remote repository and spreads the response over the rating
 * screen's history, ranking-place and subject sections. Attaching a view subscribes to
 * subscription-state changes, and each emission reloads the rating through a retried request on
 * the io scheduler whose result is handled on the main thread. Each section computes a DiffUtil
 * result against the data the repository kept from before, and the ranking window is written back
 * to the repository after it is shown. Every view call goes through a nullable view, so nothing is
 * drawn while detached.
 */
package ru.jaltatec.app.ui.main.rating.presenter

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.models.Rating
import ru.jaltatec.app.core.networking.models.RatingHistory
import ru.jaltatec.app.core.networking.models.RatingHistoryItem
import ru.jaltatec.app.core.networking.models.RatingSubjectItem
import ru.jaltatec.app.core.networking.models.RatingSubjectTop
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.networking.responses.RatingResponse
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.core.views.GenericDiffCallback
import ru.jaltatec.app.ui.main.rating.repository.RatingRemoteRepository
import ru.jaltatec.app.ui.main.rating.view.RatingDetailsView
import ru.jaltatec.app.ui.main.rating.view.adapter.RankingPlaceItem

class RatingDetailsPresenter constructor(
        val remoteRepository: RatingRemoteRepository,
        val retryManager: RetryManager,
        val settingsRepository: SettingsRepository,
        val subscriptionStateProvider: ISubscriptionStateProvider
) : BasePresenter<RatingDetailsView>() {

    /**
     * Calls the base attach first, then starts observing subscription state, so the first rating
     * load is driven by that observable rather than called directly here.
     */
    override fun onAttachView(view: RatingDetailsView, viewLifecycle: Lifecycle?) {
        super.onAttachView(view, viewLifecycle)
        observeSubscription()
    }

    /**
     * Each emitted subscription state triggers a full reload, so payment-dependent rendering is
     * redrawn after a purchase; errors from the subject are swallowed.
     */
    private fun observeSubscription() {
        compositeDisposable.add(subscriptionStateProvider
            .subscriptionStateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { loadRating() },
                {}
            ))
    }

    /**
     * Both ids come from the selected person; if either is missing no request is made and the view
     * gets an error instead.
     */
    fun loadRating() {
        val personId = settingsRepository.getSelectedPerson()?.personId
        val groupId = settingsRepository.getSelectedPerson()?.group?.id
        if (groupId != null && personId != null) {
            loadRating(personId = personId, groupId = groupId)
        } else {
            view?.showError(Throwable("personId or groupId is null"))
        }
    }

    /**
     * Because retryWhen wraps fromCallable, every retry the retry manager allows re-reads the
     * access token before calling getRating again.
     */
    private fun loadRating(personId: Long, groupId: Long) {
        compositeDisposable.add(Single
            .fromCallable { settingsRepository.getAccessToken() }
            .flatMap { token -> remoteRepository.getRating(token, personId, groupId) }
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Progress turns on when the chain is subscribed, and doFinally turns it off on
                // success, error or disposal alike.
                view?.displayProgress(true)
            }
            .doFinally {
                view?.displayProgress(false)
            }
            .subscribe(
                { handleRatingResponse(it) },
                { handleRatingError(it) }
            ))
    }

    /**
     * The person's position and trend are shown only when the history carries a ranking position;
     * the other sections are still prepared, and a view action is logged last.
     */
    private fun handleRatingResponse(response: RatingResponse) {
        val rankingPosition = response.history?.rankingPosition
        if (rankingPosition != null) {
            view?.showPersonRating(rankingPosition, subscriptionStateProvider.getPaymentState())
            view?.showTrend(rankingPosition)
        }
        prepareHistory(history = response.history)
        prepareRankingPlaces(rating = response.rating)
        prepareSubjectTop(subjectTop = response.subjectTop)
        view?.showDescriptionLabel(response.ratingDescription?.body)
        logRatingScreen(ACTION_VIEW)
    }

    /**
     * The first history item is marked highlighted; with more than four items, every item from
     * index 4 on is marked openInFree, so with six items indices 4 and 5 are flagged.
     */
    private fun prepareHistory(history: RatingHistory?) {
        history?.historyItems?.firstOrNull()?.highlighted = true

        val historyPeriod = history?.historyItems
        if (historyPeriod != null && historyPeriod.size > 4) {
            historyPeriod.forEachIndexed { i, period ->
                if (i >= 4) period.openInFree = true
            }
        }

        history?.historyItems?.let {
            showHistory(data = it)
        }
        // The flag passed is true when there are history items, and false when the list is empty
        // or absent.
        view?.displayEmptyHistoryDataContainer(history?.historyItems?.isNotEmpty() == true)
    }

    /**
     * The old list is the history of the repository's last response, or empty when there is none,
     * so a first load diffs against nothing.
     */
    private fun showHistory(data: List<RatingHistoryItem>) {
        val old = remoteRepository.getLastResponse()?.history?.historyItems.orEmpty()
        val diffResult = DiffUtil.calculateDiff(
            GenericDiffCallback(
                oldList = old,
                newList = data
            )
        )
        view?.showRatingHistory(
            history = data,
            diffResult = diffResult,
            paymentState = subscriptionStateProvider.getPaymentState()
        )
    }

    /**
     * Places are given percents first and then sorted from highest to lowest percent before the
     * window is picked.
     */
    fun prepareRankingPlaces(rating: Rating?) {
        val ranking = calculatePercentRankingPlaces(rankingPlaces = rating?.rankingPlaces.orEmpty())
            .sortedByDescending { it.percent }
        showPlaces(ranking)
    }

    /**
     * Sets each place's percent as its average mark relative to the highest average mark.
     */
    private fun calculatePercentRankingPlaces(
        rankingPlaces: List<RankingPlace>
    ): List<RankingPlace> {
        val updated = mutableListOf<RankingPlace>()
        // maxMark is the largest average mark; when that place has no mark it stays null and the
        // division below uses 1.0.
        val maxMark = rankingPlaces.maxByOrNull {
            it.averageMark?.toDouble() ?: 0.0
        }?.averageMark?.toDouble()
        rankingPlaces.forEach {
            // For marks 4.0 and 5.0 the max is 5.0, giving 80 and 100; a place with no mark counts
            // as 0.0 and gets 0. The percent is set on the same objects that were passed in.
            it.percent = (((it.averageMark?.toDouble() ?: 0.0) / (maxMark ?: 1.0)) * 100).toInt()
            updated.add(it)
        }
        return updated
    }

    private fun showPlaces(places: List<RankingPlace>) {
        // Window of at most three places ending at the context user: the places ranked above the
        // user, then the first context user, then the last three. With [A, B, C, D, U, E] this
        // gives [C, D, U]. When fewer than three result, as with [A, U, B, C] giving only [A, U],
        // the top three [A, U, B] are used instead. With no context user it is the top three
        // places.
        val data = places.takeWhile { !it.isContextUser }.toMutableList()
            .apply {
                places
                    .firstOrNull { it.isContextUser }
                    ?.let(::add)
            }
            .takeIf { it.size >= 3 && places.any { place -> place.isContextUser } }
            ?.takeLast(3) ?: places.take(3)

        val items = data
            .map(::RankingPlaceItem)
            .toMutableList()

        // The flag passed is true when the window has at least one place.
        view?.displayEmptyRatingDataContainer(data.isNotEmpty())
        // The old list is the window stored by the previous call, so the diff shows how the shown
        // places moved since then.
        val diffResult = DiffUtil.calculateDiff(
            GenericDiffCallback(
                oldList = remoteRepository.getLastRankingPlaces().orEmpty(),
                newList = data
            )
        )
        view?.showRankingPlaces(items, diffResult, subscriptionStateProvider.getPaymentState())
        // The button is offered only when there are more than three places, that is, more than the
        // window can hold.
        view?.showOpenAllRankingPlacesButton(places.size > 3, subscriptionStateProvider.getPaymentState())
        // Stored after display so that the next load diffs against what is now on screen.
        remoteRepository.setLastRankingPlaces(data)
    }

    /**
     * When the response has no subject list, nothing is shown or updated for subjects.
     */
    private fun prepareSubjectTop(subjectTop: RatingSubjectTop?) {
        val items = subjectTop?.subjects
        if (items != null) {
            showSubjects(items)
        }
    }

    private fun showSubjects(subjects: List<RatingSubjectItem>) {
        // The flag passed is true when the subject list is non-empty.
        view?.displayEmptySubjectDataContainer(subjects.isNotEmpty())
        val diffResult = DiffUtil.calculateDiff(
            GenericDiffCallback(
                oldList = remoteRepository.getLastResponse()?.subjectTop?.subjects.orEmpty(),
                newList = subjects
            )
        )
        view?.showSubjectTop(
            subjects = subjects,
            diffResult = diffResult,
            paymentState = subscriptionStateProvider.getPaymentState()
        )
    }

    private fun handleRatingError(throwable: Throwable) {
        throwable.printStackTrace()
        // The original error is printed and replaced by the localized loading-error text, which is
        // null when the view or its context is gone.
        view?.showError(Throwable(message = view?.context?.getString(R.string.loading_error)))
    }

    /**
     * Missing person, group, period or subject ids all fall back to 0, so the details screen is
     * always opened.
     */
    fun onSubjectClicked(subjectItem: RatingSubjectItem) {
        val person = settingsRepository.lastSelectedPerson()
        val personId = person?.personId ?: 0L
        val groupId = person?.group?.id ?: 0L
        // The period is taken from the person's reporting period group through
        // currentOrFirstExistsPeriod.
        val periodId = person?.reportingPeriodGroup?.currentOrFirstExistsPeriod?.id ?: 0L

        val subjectId = subjectItem.subject?.id ?: 0L
        view?.showSubjectDetails(personId, groupId, subjectId, periodId)
    }

    /**
     * Shows every ranking place of the repository's last response, with no window and no diff.
     */
    fun showAllRankingPlaces() {
        val data = remoteRepository.getLastResponse()?.rating?.rankingPlaces.orEmpty()
        val items = data
            .map(::RankingPlaceItem)
            .toMutableList()
        view?.showAllRankingPlaces(items, subscriptionStateProvider.getPaymentState())
    }

    fun logRatingScreen(action: String) {
        // A null trend, or any value other than Up or Down, is logged as TREND_STABLE.
        val trend = when (remoteRepository.getLastResponse()?.rating?.rankingPosition?.placeTrend) {
            RankingPlace.Trend.Up -> TREND_UP
            RankingPlace.Trend.Down -> TREND_DOWN
            else -> TREND_STABLE
        }
        // The count is 0 when there is no stored response or history.
        val historyPeriodsCount = remoteRepository.getLastResponse()?.history?.historyItems?.size ?: 0
        // Logging is skipped when the view or its context is null.
        view?.context.let context@{
            if (it == null) return@context
            Log.logScreenRating(it, view!!.javaClass, trend, historyPeriodsCount.toString(), action)
        }
    }

    companion object {

        const val TREND_UP = "up"
        const val TREND_DOWN = "down"
        const val TREND_STABLE = "noTrend"

        /**
         * Action values passed to logRatingScreen; this class itself passes only ACTION_VIEW.
         */
        const val ACTION_VIEW = "view"
        const val ACTION_VIEW_FULL = "viewFull"
        const val ACTION_VIEW_ALL = "viewAll"
        const val ACTION_PURCHASE = "purchase"
        const val ACTION_VIEW_SUBJECT = "viewSubject"
    }
}
