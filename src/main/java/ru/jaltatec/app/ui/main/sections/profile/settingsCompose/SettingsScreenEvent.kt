/*
 * User inputs from the settings screen: the two switch toggles and a newly picked UI mode value.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

sealed class SettingsScreenEvent {
    data class RatingSwitchChanged(val isChecked: Boolean) : SettingsScreenEvent()
    data class PostInvitationSwitchChanged(val isChecked: Boolean) : SettingsScreenEvent()
    data class UIModeChanged(val mode: Int) : SettingsScreenEvent()
}
