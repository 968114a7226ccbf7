/*
 * Backs the settings screen. It loads the rating switch, the post-invitation switch and the night
 * mode from SettingsRepository once, when the view model is built. After that, each user event is
 * saved to the repository and copied into viewState. The post-invitation switch is loaded only
 * when at least one of two experiments is enabled; otherwise it stays null.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.Experiments
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.app.ui.main.shared.presentation.SharedViewModel

/**
 * Built through Factory, which supplies the SavedStateHandle at creation, while SettingsRepository
 * is injected.
 */
class SettingViewModel @AssistedInject constructor(
    val settingsRepository: SettingsRepository,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : SharedViewModel<SettingsScreenState, SettingsScreenEvent, SettingsScreenAction>(
    initialState = SettingsScreenState(),
) {
    init {
        initContent()
    }

    private fun initContent() {
        val mainRatingSetting = settingsRepository.getMainRatingSetting()
        // With no user context, experiments is null, both checks below fail and
        // postInvitationSwitch stays null.
        val experiments: Experiments? = settingsRepository.getUserContext()?.experiments
        // viewState already holds the default SettingsScreenState() from the superclass
        // constructor, and this single copy overwrites all three fields in one assignment.
        viewState =
            viewState.copy(
                ratingSwitch = mainRatingSetting,
                postInvitationSwitch =
                    if (experiments?.communityInvitationExperimentEnabled() == true ||
                        experiments?.publicAutoSubscribeMobileExperimentEnabled() == true
                    ) {
                        settingsRepository.getPostInvitationShown()
                    } else {
                        null
                    },
                uiMode = settingsRepository.getDefaultNightMode(),
            )
    }

    override fun onNewEvent(event: SettingsScreenEvent) {
        // Each branch saves to the repository first and then mirrors the same value into
        // viewState, so the screen shows what was stored.
        when (event) {
            is SettingsScreenEvent.RatingSwitchChanged -> {
                settingsRepository.setMainRatingSetting(event.isChecked)
                viewState = viewState.copy(ratingSwitch = event.isChecked)
            }
            is SettingsScreenEvent.PostInvitationSwitchChanged -> {
                settingsRepository.setPostInvitationShown(event.isChecked)
                viewState = viewState.copy(postInvitationSwitch = event.isChecked)
            }
            is SettingsScreenEvent.UIModeChanged -> {
                settingsRepository.setDefaultNightMode(event.mode)
                viewState = viewState.copy(uiMode = event.mode)
            }
        }
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<SettingViewModel> {
        override fun create(savedStateHandle: SavedStateHandle): SettingViewModel
    }
}
