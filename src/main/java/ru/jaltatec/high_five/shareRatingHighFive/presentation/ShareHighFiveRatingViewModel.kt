/*
 * Holds the state of the share-rating screen, built from a Screen restored from saved state, and
 * turns view events into state changes and one-off actions. PrepareToCapture moves the state to
 * ReadyToCapture and, after a short pause, issues a TakeScreenShot action carrying the sharing
 * text. ActionInvoked clears the action and returns the state to Success, so a later capture
 * starts again from Success.
 */
package ru.jaltatec.high_five.shareRatingHighFive.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen
import ru.jaltatec.high_five.shareRatingHighFive.view.ShareHighFiveRatingScreenAction
import ru.jaltatec.high_five.shareRatingHighFive.view.ShareHighFiveRatingScreenEvent
import ru.jaltatec.high_five.shareRatingHighFive.view.ShareHighFiveRatingScreenState

class ShareHighFiveRatingViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
) : SharedViewModel<ShareHighFiveRatingScreenState, ShareHighFiveRatingScreenEvent, ShareHighFiveRatingScreenAction?>(
    initialState = ShareHighFiveRatingScreenState.Success(
        screen = Screen()
    )
) {

    companion object{
        const val SCREEN_EXTRA = "screen"
    }

    /**
     * This is read once, at construction; requireNotNull throws IllegalArgumentException if no
     * Screen was stored under SCREEN_EXTRA.
     */
    private val screen = requireNotNull(savedStateHandle.get<Screen>(SCREEN_EXTRA))

    init {
        // This replaces the initial state passed to the superclass, which has to be given before
        // this property exists, with a state built from the restored screen.
        viewState = ShareHighFiveRatingScreenState.Success(screen)
    }

    override fun onNewEvent(event: ShareHighFiveRatingScreenEvent) {
        when (event) {
            is ShareHighFiveRatingScreenEvent.PrepareToCapture -> {
                viewState = ShareHighFiveRatingScreenState.ReadyToCapture(screen)
                viewModelScope.launch {
                    // The coroutine suspends for 300 ms after ReadyToCapture is set, so the
                    // screenshot action always follows the state change; viewModelScope cancels it
                    // if the view model is cleared first.
                    delay(300L)
                    // A null sharingText becomes an empty string, so the action always carries
                    // text.
                    setViewAction(
                        ShareHighFiveRatingScreenAction.TakeScreenShot(
                            sharingText = screen.sharingText ?: ""
                        )
                    )
                }
            }

            is ShareHighFiveRatingScreenEvent.ActionInvoked -> {
                // The action type is nullable, so null here clears the handled TakeScreenShot
                // before the state goes back to Success.
                setViewAction(null)
                viewState = ShareHighFiveRatingScreenState.Success(screen = screen)
            }
        }
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<ShareHighFiveRatingViewModel>
}
