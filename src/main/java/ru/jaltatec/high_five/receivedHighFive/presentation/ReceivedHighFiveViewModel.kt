/*
 * Loads one high five for a person and group as soon as the view model is created, and turns
 * screen events into state changes. Its arguments come from the SavedStateHandle. The repository
 * call runs on the IO scheduler, and its result is handled on the main thread. The state goes from
 * Loading to Success, or straight to ReadyToCapture when shareOnStart is set. After that,
 * PrepareToScreenshot and ScreenshotIsReady switch between those two states and keep the same
 * content.
 */
package ru.jaltatec.high_five.receivedHighFive.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.high_five.data.HighFiveResponse
import ru.jaltatec.high_five.receivedHighFive.view.Content
import ru.jaltatec.high_five.receivedHighFive.view.ReceivedHighFiveScreenAction
import ru.jaltatec.high_five.receivedHighFive.view.ReceivedHighFiveScreenEvent
import ru.jaltatec.high_five.receivedHighFive.view.ReceivedHighFiveScreenState
import ru.jaltatec.high_five.sendHighFive.repository.HighFiveRepository

class ReceivedHighFiveViewModel @AssistedInject constructor(
    private val repository: HighFiveRepository,
    @Assisted private val savedStateHandle: SavedStateHandle
) : SharedViewModel<ReceivedHighFiveScreenState, ReceivedHighFiveScreenEvent, ReceivedHighFiveScreenAction?>(ReceivedHighFiveScreenState.Loading) {

    companion object {
        const val PERSON_ID = "personId"
        const val GROUP_ID = "groupId"
        const val SHARE_ON_START = "shareOnStart"
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<ReceivedHighFiveViewModel>

    /**
     * Each argument must be in the saved state; a missing key makes checkNotNull throw
     * IllegalStateException during construction, before any loading starts.
     */
    private val personId: Long = checkNotNull(savedStateHandle[PERSON_ID])
    private val groupId: Long = checkNotNull(savedStateHandle[GROUP_ID])
    private val shareOnStart: Boolean = checkNotNull(savedStateHandle[SHARE_ON_START])

    /**
     * Runs after the three properties above because initializers run in source order; placed
     * earlier, loadHighFive would read them before they are set.
     */
    init {
        loadHighFive()
    }

    override fun onNewEvent(event: ReceivedHighFiveScreenEvent) {
        when (event) {
            // Clears the pending one-shot action once the fragment reports it has been handled.
            ReceivedHighFiveScreenEvent.ActionInvoked -> setViewAction(null)
            // The elvis return leaves the state unchanged when there is no content yet, so this
            // event and ScreenshotIsReady are ignored while Loading or in an Error without
            // content.
            ReceivedHighFiveScreenEvent.PrepareToScreenshot -> viewState =
                ReceivedHighFiveScreenState.ReadyToCapture(
                    content = viewState.content ?: return
                )
            

            ReceivedHighFiveScreenEvent.ScreenshotIsReady -> viewState =
                ReceivedHighFiveScreenState.Success(
                    content = viewState.content ?: return
                )
            
        }
    }

    private fun loadHighFive() {
        // doOnSubscribe shows Loading when the request starts; success and failure both end in a
        // new viewState set on the main thread.
        compositeDisposable.add(
            repository.getHighFive(personId, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState = ReceivedHighFiveScreenState.Loading }
                .subscribe({ response -> handleResponse(response) },
                    { throwable -> handleError(throwable) })
        )
    }

    private fun handleError(throwable: Throwable) {
        // Keeps any content already shown, so a later error still carries it.
        viewState = ReceivedHighFiveScreenState.Error(throwable, viewState.content)
    }

    private fun handleResponse(highFiveResponse: HighFiveResponse) {
        // Null text fields become empty strings and null senders become an empty list, while
        // latestSendersCount stays nullable; with shareOnStart, the state skips Success so a
        // screenshot can be taken at once.
        viewState =
            if (!shareOnStart) ReceivedHighFiveScreenState.Success(
                content = Content(
                    title = highFiveResponse.title ?: "",
                    latestSendersCount = highFiveResponse.latestSendersCount,
                    comment = highFiveResponse.comment ?: "",
                    sharingText = highFiveResponse.sharingText ?: "",
                    highFiveSendersLabel = highFiveResponse.highFiveSendersLabel ?: "",
                    senders = highFiveResponse.senders ?: emptyList()
                )
            ) else {
                ReceivedHighFiveScreenState.ReadyToCapture(
                    content = Content(
                        title = highFiveResponse.title ?: "",
                        latestSendersCount = highFiveResponse.latestSendersCount,
                        comment = highFiveResponse.comment ?: "",
                        sharingText = highFiveResponse.sharingText ?: "",
                        highFiveSendersLabel = highFiveResponse.highFiveSendersLabel ?: "",
                        senders = highFiveResponse.senders ?: emptyList()
                    )
                )
            }
        
    }
}
