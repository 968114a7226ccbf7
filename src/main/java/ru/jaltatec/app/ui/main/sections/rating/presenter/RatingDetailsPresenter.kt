/*
 * Loads the selected person's group ranking and turns it into what the rating screen shows. Marks
 * become percentages of the best mark, places are sorted by that percentage and cut to a window of
 * seven rows, which is diffed against the rows shown before. The full sorted list is kept in
 * remoteRepository.lastPlaces so showAllPlaces can show it later. onAttachView must run first: it
 * sets the view and the retry context, then starts the load.
 */
package ru.jaltatec.app.ui.main.sections.rating.presenter

import android.content.Context

import androidx.recyclerview.widget.DiffUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.AverageMark
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.networking.responses.RatingResponse
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.core.views.GenericDiffCallback
import ru.jaltatec.app.ui.main.sections.rating.repository.RatingRemoteRepository
import ru.jaltatec.app.ui.main.sections.rating.view.RatingDetailsView

class RatingDetailsPresenter(view: RatingDetailsView,
                             val remoteRepository: RatingRemoteRepository,
                             val applicationContext: Context
): NetworkingPresenter(view) {

    var view: RatingDetailsView? = view

    private var displayedPlaces: List<RankingPlace> = emptyList()

    override fun onAttachView(view: CoreView?) {
        if (view is RatingDetailsView?) {
            this.view = view
            retryManager.setContext(view?.getContext())
            loadRating()
        }
    }

    /**
     * Without both ids there is no request; the view only gets an error.
     */
    fun loadRating() {
        val personId: Long? = Storage.selectedPerson?.personId
        val groupId: Long? = Storage.selectedPerson?.group?.id
        if (groupId == null || personId == null) {
            view?.showError(Throwable("personId or groupId is null"))
        } else {
            loadRating(personId, groupId)
        }
    }

    /**
     * Single.just reads the access token when this runs, so every retry sends that same token.
     * Each error goes through retryManager.observeRetry; an emission from it resubscribes, and an
     * error from it reaches handleRatingError. The subscription is kept in compositeDisposable so
     * the presenter can dispose of it.
     */
    private fun loadRating(personId: Long, groupId: Long) {
        compositeDisposable.add(
            Single.just(Storage.getAccessToken())
                .flatMap { accessToken ->
                    remoteRepository.getRating(accessToken, personId, groupId)
                }.retryWhen { throwables ->
                    throwables.flatMap { retryManager.observeRetry(it) }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe({ ratingResponse: RatingResponse?  ->
                    handleRatingResponse(ratingResponse!!)
                }, { throwable: Throwable? ->  handleRatingError(throwable!!) })
        )
    }


    private fun handleRatingResponse(ratingResponse: RatingResponse) {
        view?.showPersonRating(ratingResponse)
        // Read from the first place in the response's own order, before sorting.
        val average = ratingResponse.rankingPlaces?.firstOrNull()?.averageMark
        showGroupAndPeriod(average)
        // сортируем место по проценту по убыванию
        val places: List<RankingPlace> = calculateStudentRating(
            ratingResponse.rankingPlaces ?: emptyList()).sortedByDescending { it.percent }
        showPlaces(places)
        logRatingScreen(ratingResponse)
    }

    /**
     * Builds "position;average;total" from the unsorted response. Example: the user at index 2 of
     * 25 places with a weighted mark of 4.5 gives "2;4.5;25". With no user in the list, indexOf
     * gets null and gives -1, so the string is "-1;-1;25". With no places at all it is "-1;-1;-1".
     */
    private fun logRatingScreen(response: RatingResponse) {
        val userIndex = response.rankingPlaces?.find { it.isContextUser }
        val total: Int = response.rankingPlaces?.size ?: -1
        val position = response.rankingPlaces?.indexOf(userIndex) ?: -1
        val averageRating = userIndex?.averageMark?.weightedAverageMark ?: userIndex?.averageMark?.averageMark ?: -1
        val logString = StringBuilder().append(position).append(";").append(averageRating).append(";").append(total).toString()
        view?.logRatingScreen(logString)
    }

    /**
     * Prefers the weighted mark over the plain one and scales each mark against the best. Example:
     * best 5.0 and own 4.2 give 84. The percent is set on the same RankingPlace objects. If every
     * mark is 0.0, the division gives NaN, and toInt turns that into 0.
     */
    private fun calculateStudentRating(places: List<RankingPlace>): List<RankingPlace> {
        val result = mutableListOf<RankingPlace>()

        val getMark: (p: RankingPlace) -> Double? = { RankingPlace ->
            RankingPlace.averageMark?.weightedAverageMark ?: RankingPlace.averageMark?.averageMark
        }
        val bestPlace = places.maxByOrNull { getMark(it) ?: 0.0 }
        val bestMark = bestPlace?.let { getMark(it) }
        places.forEach {
            val rating = getMark(it) ?: 0.0
            it.percent = (100 * (rating / (bestMark ?: 1.0))).toInt()
            result.add(it)
        }
        return result
    }

    /**
     * The view gets a localized message, not the cause.
     */
    private fun handleRatingError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.showError(Throwable(applicationContext.getString(R.string.loading_error)))
    }

    /**
     * Shows seven rows at most. When the user is in the top seven or is absent, the top seven are
     * shown. Otherwise the seven rows ending at the user are shown; a user at index 10 sees
     * indices 4 to 10.
     */
    private fun showPlaces(places: List<RankingPlace>) {
        val resultPlaces = places.takeWhile { !it.isContextUser }.toMutableList()
        places.firstOrNull { it.isContextUser }?.apply { resultPlaces.add(this) }
        val shownPlaces = if (resultPlaces.size < 7 || places.none { it.isContextUser }) places.take(7) else resultPlaces.takeLast(7)
        view?.displayEmptyDataContainer(shownPlaces.isEmpty())

        // The diff must be computed before displayedPlaces is replaced, since it compares the old
        // rows to the new ones.
        val diffResult = DiffUtil.calculateDiff(GenericDiffCallback(displayedPlaces, shownPlaces))
        displayedPlaces = shownPlaces
        view?.showPlaces(shownPlaces, diffResult)
        remoteRepository.lastPlaces = places
    }

    private fun showGroupAndPeriod(averageMark: AverageMark?) {
        // The period comes from the last selected person in the stored user context, not from the
        // response.
        val context: ContextPerson? = Storage.getUserContext().lastSelectedPerson()
        val currentPeriod: Period? =  context?.reportingPeriodGroup?.currentPeriod
        view?.displayPeriod(currentPeriod, averageMark)
    }

    /**
     * Shows whatever list the repository holds, which is the last full sorted list once a load has
     * succeeded.
     */
    fun showAllPlaces() { view?.showAllPlaces(remoteRepository.lastPlaces) }
}
