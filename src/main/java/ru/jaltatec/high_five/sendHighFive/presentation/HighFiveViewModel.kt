/*
 * Drives the screen for sending high fives by loading the current person's receivers, tracking
 * which ones the user toggles and sending the selection once at least three are chosen. Each load
 * or send runs on the IO scheduler, is observed on the main thread and is added to
 * compositeDisposable. On subscribe it first sets Loading, keeping the previous content. Results
 * become Success, Complete or Error. A successful send is also published to the shared
 * HighFivePipeline.
 */
package ru.jaltatec.high_five.sendHighFive.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.high_five.data.HighFiveGivenState
import ru.jaltatec.high_five.data.HighFiveReceiversResponse
import ru.jaltatec.high_five.data.HighFiveSetRequest
import ru.jaltatec.high_five.data.HighFiveSetResponse
import ru.jaltatec.high_five.main.HighFivePipeline
import ru.jaltatec.high_five.sendHighFive.repository.HighFiveSetRepository
import ru.jaltatec.high_five.sendHighFive.view.HighFiveScreenAction
import ru.jaltatec.high_five.sendHighFive.view.HighFiveScreenEvent
import ru.jaltatec.high_five.sendHighFive.view.HighFiveScreenState

class HighFiveViewModel @AssistedInject constructor(
    private val repository: HighFiveSetRepository,
    private val contextPersonProvider: IContextPersonProvider,
    private val highFivePipeline: HighFivePipeline,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : SharedViewModel<HighFiveScreenState, HighFiveScreenEvent, HighFiveScreenAction>(
    initialState = HighFiveScreenState.Loading()
) {

    /**
     * Loading starts on construction; if the current person has no personId or no group, no
     * request is made and the state stays at its initial Loading.
     */
    init {
        loadEnvironment()
    }


    override fun onNewEvent(event: HighFiveScreenEvent) {
        when (event) {
            HighFiveScreenEvent.Refresh -> loadEnvironment()
            HighFiveScreenEvent.Set -> setHighFive()
            is HighFiveScreenEvent.SelectPerson -> selectPerson(event)
        }
    }

    private fun selectPerson(event:HighFiveScreenEvent.SelectPerson) {

        // Flips isSelected only on the entry whose contextPerson equals the event's, so tapping
        // the same person twice deselects them; with no content yet, newPersons is null and
        // Success gets that null.
        val newPersons = viewState.content
            ?.copy(
                persons = (viewState.content?.persons ?: emptyList()).map { pers ->
                    if(pers.contextPerson == event.selectablePerson.contextPerson)
                        pers.copy(isSelected = !pers.isSelected)
                    else pers
                }
            )

        viewState = HighFiveScreenState.Success(newPersons)

    }

    private fun loadEnvironment() {
        val currentPerson = contextPersonProvider.getCurrentContextPerson()

        val personId = currentPerson?.personId ?: return
        val groupId = currentPerson.group?.id ?: return

        compositeDisposable.add(repository.getHighFiveReceivers(personId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState = HighFiveScreenState.Loading(viewState.content) }
            .subscribe(::handleEnvironment, ::handleError))
    }

    private fun handleEnvironment(receiversResponse: HighFiveReceiversResponse) {
        // A null receivers list gives empty content rather than an error; entries are rebuilt from
        // scratch, so earlier selections are not carried over on Refresh.
        val persons = receiversResponse.receivers?.map { pers->
            HighFiveScreenState.Content.SelectablePerson(contextPerson = pers)
        } ?: emptyList()
        val content = HighFiveScreenState.Content(
            persons
            )
        viewState = HighFiveScreenState.Success(content)
    }

    private fun setHighFive() {
        // Ids of the selected entries, or null when there is no content; null counts as zero, so
        // for example two selections give the Error state and send no request.
        val ids  = viewState.content?.persons?.filter { it.isSelected }?.map { it.contextPerson.id }
        // at least three receivers have to be selected
        if((ids?.size ?: 0) < 3) {
            handleError(Throwable("выбери троих"))
            return
        }

        // After the size check ids is non-null, but the explicit check lets Kotlin smart-cast it
        // to List<Long>.
        if (ids != null) setHighFive(ids)

    }

    private fun setHighFive(personIds:List<Long>) {
        // Person and group are read again at send time instead of reused from the load.
        val currentPerson = contextPersonProvider.getCurrentContextPerson()

        val personId = currentPerson?.personId ?: return
        val groupId = currentPerson.group?.id ?: return

        compositeDisposable.add(repository.setHighFive(personId, groupId, HighFiveSetRequest(personIds))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState = HighFiveScreenState.Loading(viewState.content) }
            .subscribe(::handleSuccessSet, ::handleError))
    }

    private fun handleSuccessSet(highFiveSetResponse: HighFiveSetResponse) {
        // Complete gets an empty list when receivers is null, while the pipeline below receives
        // the raw, possibly null, receivers.
        val receivers = highFiveSetResponse.receivers ?: emptyList()

        viewState =
            HighFiveScreenState.Complete(
            receivers, highFiveSetResponse.ratingScreenButton)
            

        highFivePipeline.publishHighFive(HighFiveGivenState(highFiveSetResponse.receivers))
        // The rating widget is published only when the response contains one.
        highFiveSetResponse.highFiveRatingWidget?.let { highFivePipeline.publishHighFiveRating(it) }

    }


    private fun handleError(t: Throwable) {
        // Keeps the previous content so the list can still be shown behind the error; the
        // throwable is only printed, not rethrown.
        viewState = HighFiveScreenState.Error(t, viewState.content)
        t.printStackTrace()
    }


    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<HighFiveViewModel>

}
