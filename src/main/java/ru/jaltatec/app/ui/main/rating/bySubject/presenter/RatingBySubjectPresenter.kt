/*
 * Presenter for the rating-by-subject screen. It fetches rating data through the repository,
 * reacts to subscription-state changes and a two-way filter, and pushes weekly ratings and ranking
 * places to the view. The screen is not fed by the fetch call itself but by the repository's
 * ratingSubject, which is observed twice: directly for weekly ratings, and combined with
 * filterSubject for ranking places. The subscriptions are created in onAttachView and registered
 * in compositeDisposable.
 */
package ru.jaltatec.app.ui.main.rating.bySubject.presenter

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.ui.main.rating.bottomSheet.RatingBottomSheetDialogFragment.Filter
import ru.jaltatec.app.ui.main.rating.bySubject.repository.RatingBySubjectRemoteRepository
import ru.jaltatec.app.ui.main.rating.bySubject.view.RatingBySubjectView
import ru.jaltatec.app.ui.main.rating.bySubject.view.adapter.GroupSelectableRating
import ru.jaltatec.app.ui.main.rating.bySubject.view.adapter.ParallelWeeklyRating
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.ratingBySubjectScreen.Group
import ru.jaltatec.core.networking.ratingBySubjectScreen.GroupRatingDetails
import ru.jaltatec.core.networking.ratingBySubjectScreen.GroupWeeklyRating
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core.networking.responses.RatingBySubjectResponse
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

class RatingBySubjectPresenter(
    private val remoteRepository: RatingBySubjectRemoteRepository,
    private val contextPersonProvider: IContextPersonProvider,
    private val subscriptionStateProvider: ISubscriptionStateProvider,
    val retryManager: RetryManager
) : BasePresenter<RatingBySubjectView>() {

    /**
     * Seeded with Filter.All so that combineLatest can emit as soon as the first response arrives,
     * and so that toggleFilter's read of value has a filter to compare.
     */
    private val filterSubject = BehaviorSubject.create<Filter>().apply { onNext(Filter.All) }

    /**
     * Separate handles let a repeated attach dispose the previous subscription before it
     * subscribes again.
     */
    private var subscriptionStateDisposable: Disposable? = null
    private var filteredDataDisposable: Disposable? = null

    /**
     * The subscription-state observer is set up last, so a reload it triggers finds both
     * ratingSubject observers already active.
     */
    override fun onAttachView(view: RatingBySubjectView, viewLifecycle: Lifecycle) {
        super.onAttachView(view, viewLifecycle)
        observeFilteredPlacesData()
        observeRatingData()
        observeSubscriptionState()
    }

    private fun observeSubscriptionState() {
        subscriptionStateDisposable?.dispose()
        subscriptionStateDisposable = subscriptionStateProvider
            .subscriptionStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                          { onSubscriptionStateChanged(it) },
                          { it.printStackTrace() }
                      )

        // The same disposable is also kept in compositeDisposable, next to the field that holds it
        // for re-attach.
        compositeDisposable.add(subscriptionStateDisposable!!)
    }

    /**
     * A true state hides the paid container, and a false state shows it. Passing null to
     * reloadData reuses the repository's last request, or does nothing if there is none.
     */
    private fun onSubscriptionStateChanged(state: Boolean) {
        view?.displayPaidContainer(!state)
        reloadData(null)
    }

    /**
     * An error here goes to showError and ends this stream until the next attach.
     */
    private fun observeRatingData() {
        compositeDisposable.add(remoteRepository.ratingSubject
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        { handleRatingResponse(it) },
                                        { view?.showError(it) }
                                    ))
    }

    @Suppress("LongMethod")
    private fun handleRatingResponse(response: RatingBySubjectResponse) {
        response.subject?.let { view?.showSubject(it) }
        response.groupRanking?.let {
            view?.showGroupPlace(it.place, it.contentRestricted())
        }

        // Each rating item is copied. Items with null ratingDetails keep null, and the others get
        // the three context-person fields rebuilt.
        val weeklyRatings = response.weeklyRatingItems.orEmpty()
                .map { item ->
                    item.copy(weeklyRatingItems = item.weeklyRatingItems.map { ratingItem ->
                        val ratingDetails = ratingItem.ratingDetails?.let { details ->
                            val topRankingPlace = setRankingPlacesContextPerson(details)
                            val topRankingDynamic = setRankingDynamicContextPerson(details)
                            details.copy(
                                topRankingPlace = topRankingPlace,
                                topRankingDynamic = topRankingDynamic,
                                personalAverageMarkChange = setMarkChangeContextPerson(details)
                            )
                        }
                        ratingItem.copy(ratingDetails = ratingDetails)
                    })
                }

        // An item is selected only when its group is non-null and isContextUserGroup is true. A
        // null group leaves it unselected.
        val parallelWeeklyRatings = weeklyRatings.map { weeklyRating ->
            val selectableRatings = weeklyRating.weeklyRatingItems.map { rating ->
                GroupSelectableRating(rating.group?.isContextUserGroup == true, rating)
            }
            ParallelWeeklyRating(weeklyRating.date, selectableRatings)
        }
        // Reversed before display, so dates [w1, w2, w3] are shown as [w3, w2, w1]. The flag is
        // true here and false in onGroupSelected.
        view?.showWeeklyRating(parallelWeeklyRatings.reversed(), true)
    }

    fun handleArgs(requestData: RatingBySubjectRequest) {
        reloadData(requestData)
    }

    private fun observeFilteredPlacesData() {
        filteredDataDisposable?.dispose()
        // Values are cast by position, with index 0 as the response and index 1 as the filter.
        // Every filter toggle re-emits using the latest response.
        filteredDataDisposable = Observable.combineLatest(
            listOf(remoteRepository.ratingSubject, filterSubject)
        ) { values -> Pair(values[0] as RatingBySubjectResponse, values[1] as Filter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                          { handleResponse(it) },
                          { it.printStackTrace() }
                      )
        compositeDisposable.add(filteredDataDisposable!!)
    }

    fun reloadData(requestData: RatingBySubjectRequest?) {
        // The explicit request comes first, then the repository's lastRequestData. With neither,
        // nothing is loaded and no progress is shown.
        val data = requestData ?: remoteRepository.lastRequestData ?: return
        compositeDisposable.add(remoteRepository.getRatingBySubject(data)
                                    .subscribeOn(Schedulers.io())
                                    .retryWhen {
                                        // Each error is passed to retryManager.observeRetry. An
                                        // emission from it resubscribes to the fetch, and an error
                                        // from it reaches showLoadingError.
                                        it.flatMap {retryManager.observeRetry(it)}
                                    }
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe { view?.displayProgress(true) }
                                    .doFinally { view?.displayProgress(false) }
                                    .subscribe(
                                        { },
                                        { view?.showLoadingError(it) }
                                    ))
    }

    @Suppress("LongMethod")
    private fun handleResponse(response: Pair<RatingBySubjectResponse, Filter>) {
        // Without a bottomSheet or rankingPlaces the places list is left as it was, but the filter
        // state and average label below are still shown.
        response.first.bottomSheet?.rankingPlaces?.let {
            // Any filter other than All keeps only places whose contextGroupRanking is non-null.
            val places = when (response.second) {
                Filter.All -> it
                else -> it.filter { place -> place.contextGroupRanking != null }
            }
            view?.showRankingPlaces(places)
        }


        view?.showFilterState(response.second, response.first.bottomSheet?.group?.name)
        view?.showAvgLabel(response.first.bottomSheet?.isCriteria)
    }

    /**
     * Produces a copy of one weekly item with the same three context-person fields rebuilt that
     * the inline mapping in handleRatingResponse produces.
     */
    private fun setContextPerson(groupRatingItem: GroupWeeklyRating): GroupWeeklyRating {
        val ratingDetails = groupRatingItem.ratingDetails?.let {
            val topRankingPlace = setRankingPlacesContextPerson(it)
            val topRankingDynamic = setRankingDynamicContextPerson(it)
            it.copy(
                topRankingPlace = topRankingPlace,
                topRankingDynamic = topRankingDynamic,
                personalAverageMarkChange = setMarkChangeContextPerson(it)
            )
        }
        return groupRatingItem.copy(ratingDetails = ratingDetails)
    }

    /**
     * A null personalAverageMarkChange stays null. Otherwise the copy carries the current context
     * person.
     */
    private fun setMarkChangeContextPerson(
        ratingDetails: GroupRatingDetails) =
        ratingDetails.personalAverageMarkChange
            ?.let { markChange ->
                markChange.copy(
                    contextPerson = contextPersonProvider.getCurrentContextPerson()
                )
            }

    /**
     * Assigns contextPerson on the existing ranking objects, so those held in the response are
     * changed too. Non-context users are set to null, and null values stay null.
     */
    private fun setRankingDynamicContextPerson(ratingDetails: GroupRatingDetails) =
        ratingDetails.topRankingDynamic?.let {
            val rankings = it.values?.map { ranking ->
                ranking.contextPerson = if (ranking.isContextUser) {
                    contextPersonProvider.getCurrentContextPerson()
                } else null
                ranking
            }
            it.copy(values = rankings)
        }

    /**
     * Same in-place assignment as for the dynamic rankings, but values is mapped without a null
     * check.
     */
    private fun setRankingPlacesContextPerson(ratingDetails: GroupRatingDetails) =
        ratingDetails.topRankingPlace?.let { place ->
            val places = place.values.map { placeValue ->
                placeValue.contextPerson = if (placeValue.isContextUser) {
                    contextPersonProvider.getCurrentContextPerson()
                } else null
                placeValue
            }
            place.copy(values = places)
        }

    /**
     * The filter changes only while paymentState is true, and the payment screen is shown
     * otherwise. The filter flips from All to OnlyMyGroup, and any other value goes back to All.
     */
    fun toggleFilter() {
        if (subscriptionStateProvider.paymentState) {
            val nextFilter = if (filterSubject.value == Filter.All) {
                Filter.OnlyMyGroup
            } else {
                Filter.All
            }
            filterSubject.onNext(nextFilter)
        } else {
            view?.showPaymentScreen()
        }
    }

    /**
     * Nothing happens when the repository has no help URL.
     */
    fun getHelp() {
        remoteRepository.getHelpUrl()?.let {
            view?.getHelp(it)
        }
    }

    /**
     * Reads the current value of ratingSubject. With no value yet, the view receives an empty
     * list.
     */
    fun onGroupSelected(group: Group) {
        val weeklyRatings = remoteRepository.ratingSubject.value?.weeklyRatingItems.orEmpty()
                .map { item ->
                    item.copy(weeklyRatingItems = item.weeklyRatingItems.map { ratingItem ->
                        val ratingDetails = ratingItem.ratingDetails?.let { details ->
                            val topRankingPlace = setRankingPlacesContextPerson(details)
                            val topRankingDynamic = setRankingDynamicContextPerson(details)
                            details.copy(
                                topRankingPlace = topRankingPlace,
                                topRankingDynamic = topRankingDynamic,
                                personalAverageMarkChange = setMarkChangeContextPerson(details)
                            )
                        }
                        ratingItem.copy(ratingDetails = ratingDetails)
                    })
                }

        // Selection is by name equality, so every group sharing the chosen name is marked
        // selected.
        val parallelWeeklyRatings = weeklyRatings.map { weeklyRating ->
            val selectableRatings = weeklyRating.weeklyRatingItems.map { rating ->
                GroupSelectableRating(rating.group?.name == group.name, rating)
            }
            ParallelWeeklyRating(weeklyRating.date, selectableRatings)
        }
        view?.showWeeklyRating(parallelWeeklyRatings.reversed(), false)
    }
}
