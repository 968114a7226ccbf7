/*
 * Loads the rating for one person in one group and turns it into screen state. Both ids come from
 * the saved state when the view model is built. The first load starts in init, and each Refresh
 * event starts another. Each load runs on an io thread, lets the retry manager decide when to
 * resubscribe after a failure, and then sets Success or Error on the main thread.
 */
package ru.jaltatec.high_five.rating.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.high_five.rating.repository.HighFiveRatingRepository
import ru.jaltatec.high_five.rating.repository.data.HighFiveRatingResponse
import ru.jaltatec.high_five.rating.view.HighFiveRatingScreenAction
import ru.jaltatec.high_five.rating.view.HighFiveRatingScreenEvent
import ru.jaltatec.high_five.rating.view.HighFiveRatingScreenState

class HighFiveRatingViewModel @AssistedInject constructor(
    internal val retryManager: RetryManager,
    private val repository: HighFiveRatingRepository,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : SharedViewModel<
        HighFiveRatingScreenState,
        HighFiveRatingScreenEvent,
        HighFiveRatingScreenAction>(
    initialState = HighFiveRatingScreenState.Loading(),
) {

    /**
     * Both ids are required, so a missing key throws at construction. Reading the value as Number
     * and calling toLong accepts either an Int or a Long stored under the key.
     */
    private val personId: Long = requireNotNull(savedStateHandle.get<Number>(PERSON_ID)).toLong()
    private val groupId: Long = requireNotNull(savedStateHandle.get<Number>(GROUP_ID)).toLong()

    init {
        getRating()
    }

    override fun onNewEvent(event: HighFiveRatingScreenEvent) {
        when (event) {
            HighFiveRatingScreenEvent.Refresh -> getRating()
        }
    }

    /**
     * Each call adds a new subscription to compositeDisposable and does not cancel any earlier
     * one, so repeated Refresh events can run loads at the same time.
     */
    private fun getRating() {
        compositeDisposable.add(
            repository.getRating(personId, groupId)
                .subscribeOn(Schedulers.io())
                // Each failure is handed to the retry manager, which decides when to resubscribe
                .retryWhen { errors: Flowable<Throwable> ->
                    errors.flatMap { throwable -> retryManager.observeRetry(throwable) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {}
                .subscribe(::handleRatingResponse, ::handleRatingError),
        )
    }

    private fun handleRatingResponse(response: HighFiveRatingResponse) {
        viewState = HighFiveRatingScreenState.Success(response)
    }

    private fun handleRatingError(throwable: Throwable) {
        throwable.printStackTrace()
        // Carries the current state's content into the error state, so a failed refresh keeps what
        // was loaded before.
        viewState = HighFiveRatingScreenState.Error(throwable, viewState.content)
    }

    /**
     * Dagger generates this factory: the SavedStateHandle is passed in when the view model is
     * created, and the other two constructor arguments are injected.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<HighFiveRatingViewModel>

    companion object {
        const val GROUP_ID = "groupId"
        const val PERSON_ID = "personId"
    }
}
