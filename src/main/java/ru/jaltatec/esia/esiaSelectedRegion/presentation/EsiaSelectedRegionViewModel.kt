/*
 * Shows the ESIA region stored in settings and lets the user drop it to pick another. On creation,
 * the view model reads the stored region once and switches the state from Loading to Success.
 * Events from the screen either clear the stored region and emit a reselect action, or set the
 * action back to null once the screen has handled it.
 */
package ru.jaltatec.esia.esiaSelectedRegion.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.esia.esiaSelectedRegion.view.Content
import ru.jaltatec.esia.esiaSelectedRegion.view.EsiaSelectedRegionScreenAction
import ru.jaltatec.esia.esiaSelectedRegion.view.EsiaSelectedRegionScreenEvent
import ru.jaltatec.esia.esiaSelectedRegion.view.EsiaSelectedRegionScreenState

class EsiaSelectedRegionViewModel @AssistedInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    val settingsRepository: SettingsRepository,
) : SharedViewModel<EsiaSelectedRegionScreenState, EsiaSelectedRegionScreenEvent, EsiaSelectedRegionScreenAction?>(
    EsiaSelectedRegionScreenState.Loading(null)
) {

    init {
        fetchSelectedRegion()
    }

    private fun fetchSelectedRegion() {
        val selectedEsiaRegion = settingsRepository.getSelectedEsiaRegion()
        // With no stored region the state stays Loading(null), and nothing reads the setting
        // again.
        if (selectedEsiaRegion != null) {
            viewState =
                EsiaSelectedRegionScreenState.Success(
                    Content(
                        region = selectedEsiaRegion
                    )
                )
        }
    }

    override fun onNewEvent(event: EsiaSelectedRegionScreenEvent) {
        // ActionInvoked sets the action back to null, ending the action that ReselectRegion
        // emitted.
        when (event) {
            is EsiaSelectedRegionScreenEvent.ReselectRegion -> selectOtherRegion()
            is EsiaSelectedRegionScreenEvent.ActionInvoked -> setViewAction(null)
            else -> Unit
        }
    }

    private fun selectOtherRegion() {
        // The stored region is cleared before the action is emitted, so it is already gone when
        // the screen reacts to the action.
        settingsRepository.clearEsiaRegion()
        setViewAction(
            EsiaSelectedRegionScreenAction.ReselectRegion
        )
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<EsiaSelectedRegionViewModel>
}
