package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

import ru.jaltatec.app.core.networking.responses.Experiments
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.shared.presentation.SharedViewModel

class SettingsComposeViewModel(
    val settingsRepository: SettingsRepository,
) : SharedViewModel<SettingsScreenState, SettingsScreenEvent, SettingsScreenAction>(
    initialState = SettingsScreenState(),
) {
    /**
     * Runs after the SharedViewModel constructor, so viewState already holds the default
     * SettingsScreenState() here.
     */
    init {
        initContent()
    }

    private fun initContent() {
        val mainRatingSetting = settingsRepository.mainRatingSetting
        // With no user context, experiments is null, both checks below fail and
        // postInvitationShown stays null.
        val experiments: Experiments? = settingsRepository.userContext?.experiments
        viewState =
            viewState.copy(
                mainRatingSetting = mainRatingSetting,
                postInvitationShown =
                    if (experiments?.communityInvitationExperimentEnabled() == true ||
                        experiments?.publicAutoSubscribeMobileExperimentEnabled() == true
                    ) {
                        settingsRepository.postInvitationShown
                    } else {
                        // Null means neither experiment is enabled, which is distinct from a
                        // stored false.
                        null
                    },
                defaultNightMode = settingsRepository.defaultNightMode,
            )
    }

    override fun onNewEvent(event: SettingsScreenEvent) {
        when (event) {
            is SettingsScreenEvent.RatingSwitchChanged -> {
                // The repository is written before the state is updated, so the screen only shows
                // values that were already saved.
                settingsRepository.mainRatingSetting = event.isChecked
                viewState = viewState.copy(mainRatingSetting = event.isChecked)
            }
            is SettingsScreenEvent.PostInvitationSwitchChanged -> {
                settingsRepository.postInvitationShown = event.isChecked
                viewState = viewState.copy(postInvitationShown = event.isChecked)
            }
            is SettingsScreenEvent.UIModeChanged -> {
                settingsRepository.defaultNightMode = event.mode
                viewState = viewState.copy(defaultNightMode = event.mode)
            }
        }
    }
}
