/*
 * Shows a Screen read from saved state and drives a screenshot flow. The Screen starts in the
 * Success state. A PrepareToCapture event switches it to ReadyToCapture, waits, then emits a
 * TakeScreenShot action with the sharing text. An ActionInvoked event resets the action to null
 * and restores Success with the same Screen.
 */
package ru.jaltatec.high_five.askHighFive.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.high_five.askHighFive.view.AskHighFiveScreenAction
import ru.jaltatec.high_five.askHighFive.view.AskHighFiveScreenEvent
import ru.jaltatec.high_five.askHighFive.view.AskHighFiveScreenState
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

class AskHighFiveViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
) : SharedViewModel<AskHighFiveScreenState, AskHighFiveScreenEvent, AskHighFiveScreenAction?>(
    initialState = AskHighFiveScreenState.Success(Screen())
) {

    private val screen: Screen

    init {
        // Throws if saved state has no Screen under SCREEN_EXTRA, so the view model cannot start
        // without one.
        screen = requireNotNull(savedStateHandle.get<Screen>(SCREEN_EXTRA))
        // Replaces the placeholder state that the constructor call built from a default Screen.
        viewState = AskHighFiveScreenState.Success(screen = screen)
    }

    override fun onNewEvent(event: AskHighFiveScreenEvent) {
        if (event is AskHighFiveScreenEvent.PrepareToCapture) {
            viewState = AskHighFiveScreenState.ReadyToCapture(screen = screen)
            viewModelScope.launch {
                // Let the capture state render before the screenshot is requested
                delay(300)
                // A null sharingText is sent as an empty string.
                setViewAction(
                    AskHighFiveScreenAction.TakeScreenShot(
                        screen.sharingText.orEmpty()
                    )
                )
            }

        } else if (event is AskHighFiveScreenEvent.ActionInvoked) {
            // Resets the pending action before the normal state is shown again.
            setViewAction(null)
            viewState = AskHighFiveScreenState.Success(screen = screen)
        }
    }

    companion object {

        /**
         * Key under which the Screen must be put into saved state.
         */
        const val SCREEN_EXTRA = "screen"
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<AskHighFiveViewModel>

}
