/*
 * Drives a screen where the user picks one receiver for a high five and sends it. On creation it
 * reads the person and group ids from the saved state and loads the receivers, moving the state
 * from Loading to Success or Error. Each selection toggle immediately tries to send, which works
 * only when exactly one person is selected. A successful send switches the state to Complete and
 * publishes any returned renewal widget to the shared pipeline. Rx work runs on the io scheduler,
 * delivers on the main thread, and is held in compositeDisposable.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.high_five.data.HighFiveReceiversResponse
import ru.jaltatec.high_five.data.HighFiveRenewalSetRequest
import ru.jaltatec.high_five.data.HighFiveSetRenewalResponse
import ru.jaltatec.high_five.main.HighFivePipeline
import ru.jaltatec.high_five.renewal.sendHighFive.repository.HighFiveRenewalSetRepository
import ru.jaltatec.high_five.renewal.sendHighFive.view.HighFiveRenewalScreenAction
import ru.jaltatec.high_five.renewal.sendHighFive.view.HighFiveRenewalScreenEvent
import ru.jaltatec.high_five.renewal.sendHighFive.view.HighFiveRenewalScreenState

/**
 * The first state is Loading with no persons; bottomSheetWasShown is read from settings once, when
 * the view model is built.
 */
class HighFiveRenewalViewModel @AssistedInject constructor(
    private val repository: HighFiveRenewalSetRepository,
    private val highFivePipeline: HighFivePipeline,
    private val settingsRepository: SettingsRepository,
    @Assisted private val savedStateHandle: SavedStateHandle
) : SharedViewModel<HighFiveRenewalScreenState, HighFiveRenewalScreenEvent, HighFiveRenewalScreenAction?>(
    initialState = HighFiveRenewalScreenState.Loading(
        content = HighFiveRenewalScreenState.Content(
            persons = emptyList(),
            bottomSheetWasShown = settingsRepository.getHighFiveInstructionWasShown()
        )
    )
) {
    /**
     * requireNotNull throws when a key is missing, so whoever creates this must put both ids under
     * PERSON_ID and GROUP_ID.
     */
    private val personId: Long = requireNotNull(savedStateHandle.get<Long>(PERSON_ID))
    private val groupId: Long = requireNotNull(savedStateHandle.get<Long>(GROUP_ID))

    /**
     * Initializers and init blocks run in declaration order, so both ids are already set when
     * loading starts.
     */
    init {
        loadEnvironment()
    }

    override fun onNewEvent(event: HighFiveRenewalScreenEvent) {
        when (event) {
            HighFiveRenewalScreenEvent.Refresh, HighFiveRenewalScreenEvent.Retry -> loadEnvironment()
            is HighFiveRenewalScreenEvent.SelectPerson -> selectPerson(event)
            HighFiveRenewalScreenEvent.InstructionShown -> storeInstructionShownEvent()
            // Clears the pending action once the view has handled it, so the action is not
            // delivered again.
            HighFiveRenewalScreenEvent.ActionInvoked -> setViewAction(null)
            HighFiveRenewalScreenEvent.OpenRatingScreen -> openRatingScreen()
            else -> Unit
        }
    }

    private fun selectPerson(event: HighFiveRenewalScreenEvent.SelectPerson) {
        // Only the person whose contextPerson equals the event's person is flipped. For example,
        // selecting A while B is selected leaves two people selected, and the send that follows
        // fails.
        viewState = HighFiveRenewalScreenState.Success(viewState.content?.let { screenContent ->
            screenContent.copy(
                persons = (viewState.content?.persons ?: emptyList()).map { person ->
                    if (person.contextPerson == event.selectablePerson.contextPerson) {
                        person.copy(isSelected = person.isSelected.not())
                    } else person
                }
            )
        })
        // A send follows every toggle, so deselecting the only selected person also ends in the
        // error branch.
        setHighFive()
    }

    private fun loadEnvironment() {
        // doOnSubscribe keeps the current content inside Loading, so the list stays visible while
        // the data reloads.
        compositeDisposable.add(
            repository.getHighFiveReceivers(personId, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState = HighFiveRenewalScreenState.Loading(viewState.content) }
                .subscribe({ highFiveReceiversResponse ->
                    handleEnvironment(highFiveReceiversResponse)
                }, { handleError(it) })
        )
    }

    private fun handleEnvironment(highFiveReceiversResponse: HighFiveReceiversResponse) {
        viewState = HighFiveRenewalScreenState.Success(
            HighFiveRenewalScreenState.Content(
                persons = highFiveReceiversResponse.receivers?.map {
                    HighFiveRenewalScreenState.Content.SelectablePerson(
                        contextPerson = it
                    )
                } ?: emptyList(),
                bottomSheetWasShown = settingsRepository.getHighFiveInstructionWasShown()
            )
        )
    }

    private fun setHighFive() {
        // Selected ids [7] lead to setHighFive(7); no content, [] or [7, 9] lead to an Error state
        // with the fixed message.
        viewState.content
            ?.persons
            ?.filter { it.isSelected }
            ?.map { it.contextPerson.id }
            .let { if (it != null && it.size == 1) it else null }
            ?.let { setHighFive(it[0]) }
            ?: handleError(Throwable("выбери кому отправить"))
    }

    /**
     * The parameter hides the field: this.personId is the screen's own person, used in the path,
     * while the argument is the receiver placed in the request.
     */
    private fun setHighFive(personId: Long) {
        compositeDisposable.add(
            repository.setHighFive(this.personId, groupId, HighFiveRenewalSetRequest(personId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState = HighFiveRenewalScreenState.Loading(viewState.content) }
                .subscribe({ handleSuccessSet(it) }, { handleError(it) })
        )
    }

    private fun handleSuccessSet(response: HighFiveSetRenewalResponse) {
        viewState =
            HighFiveRenewalScreenState.Complete(contextPerson = response.receiver, ratingScreenButton = response.ratingScreenButton)

        response.highFiveRenewalWidget
            ?.let { highFivePipeline.publishHighFiveRenewal(it) }
    }

    private fun handleError(throwable: Throwable) {
        // Error keeps the current content, so the view can still show the list next to the error.
        viewState = HighFiveRenewalScreenState.Error(throwable, viewState.content)
        throwable.printStackTrace()
    }

    private fun storeInstructionShownEvent() {
        settingsRepository.setHighFiveInstructionWasShown(true)
    }

    private fun openRatingScreen() {
        // Passes the screen's ids, not the selected receiver.
        setViewAction(HighFiveRenewalScreenAction.OpenRatingScreen(personId, groupId))
    }

    companion object {
        const val PERSON_ID = "personId"
        const val GROUP_ID = "groupId"
    }

    /**
     * Supplies savedStateHandle when the view model is created; the other dependencies are
     * injected.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<HighFiveRenewalViewModel>
}
