/*
 * Loads a person's rating within a group and exposes it as screen state for a shared view model.
 * It starts in a Loading state and requests data once on construction and again on each Refresh
 * event. Failures are passed to RetryManager, which decides when to resubscribe. The final result
 * is turned into a Success or Error state on the main thread. Both Error paths keep the content
 * the current state already carries, so data loaded earlier stays alongside the error.
 */
package ru.jaltatec.high_five.renewal.rating.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepository
import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveRenewalRatingResponse
import ru.jaltatec.high_five.renewal.rating.view.HighFiveRenewalRatingScreenAction
import ru.jaltatec.high_five.renewal.rating.view.HighFiveRenewalRatingScreenEvent
import ru.jaltatec.high_five.renewal.rating.view.HighFiveRenewalRatingScreenState

class HighFiveRenewalRatingViewModel @AssistedInject constructor(
    private val retryManager: RetryManager,
    private val repository: HighFiveRenewalRatingRepository,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : SharedViewModel<HighFiveRenewalRatingScreenState, HighFiveRenewalRatingScreenEvent, HighFiveRenewalRatingScreenAction>(
    HighFiveRenewalRatingScreenState.Loading()
) {
    /**
     * The value is read as any Number and widened to Long, so an Int stored under the key is also
     * accepted. If the key is missing, construction throws, so the model cannot exist without both
     * ids.
     */
    private val personId =
        savedStateHandle.get<Number>(PERSON_ID)?.toLong() ?: throw IllegalArgumentException("Required value was null.")
    private val groupId =
        savedStateHandle.get<Number>(GROUP_ID)?.toLong() ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Property initializers and init blocks run in source order, so this block must stay below
     * personId and groupId. If it ran first, getRating would read those fields before they are
     * assigned.
     */
    init {
        getRating()
    }

    override fun onNewEvent(event: HighFiveRenewalRatingScreenEvent) {
        when (event) {
            HighFiveRenewalRatingScreenEvent.Refresh -> getRating()
            is HighFiveRenewalRatingScreenEvent.ShowPrompt -> showPrompt(event.prompt)
        }
    }

    /**
     * Each call adds a new subscription to compositeDisposable. Inside retryWhen, every error is
     * mapped through retryManager.observeRetry: an emission from it resubscribes to the
     * repository, and an error from it ends in handleRatingError.
     */
    private fun getRating() {
        compositeDisposable.add(
            repository.getRating(personId, groupId)
                .subscribeOn(Schedulers.io())
                .retryWhen { errors ->
                    errors.flatMap { error ->
                        retryManager.observeRetry(error)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribe(
                    ::handleRatingResponse,
                    ::handleRatingError
                )
        )
    }

    private fun handleRatingResponse(response: HighFiveRenewalRatingResponse) {
        // The ids are bundled with the response so the content state carries the person and group
        // it was loaded for.
        val content = HighFiveRenewalRatingScreenState.Content(response, groupId, personId)
        viewState = HighFiveRenewalRatingScreenState.Success(content)
    }

    private fun handleRatingError(throwable: Throwable) {
        throwable.printStackTrace()
        // Reusing viewState.content keeps whatever data the previous state held, so a failed
        // refresh does not clear the screen.
        viewState = HighFiveRenewalRatingScreenState.Error(throwable, viewState.content)
    }

    private fun showPrompt(prompt: String) {
        // A prompt goes through the same Error state as a failure: the text is wrapped in a
        // Throwable and the current content is kept.
        viewState =
            HighFiveRenewalRatingScreenState.Error(Throwable(prompt), viewState.content)
    }

    /**
     * Dagger supplies retryManager and repository, and the factory caller passes the
     * SavedStateHandle at creation.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<HighFiveRenewalRatingViewModel>

    companion object {
        /**
         * These keys must match the ones used to put the ids into saved state, or construction
         * throws.
         */
        const val GROUP_ID = "groupId"
        const val PERSON_ID = "personId"
    }
}
