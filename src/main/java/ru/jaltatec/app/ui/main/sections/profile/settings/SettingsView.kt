/*
 * Callbacks the settings presenter uses to push stored values and visibility into the screen.
 */
package ru.jaltatec.app.ui.main.sections.profile.settings

import ru.jaltatec.app.core.fragments.CoreView

interface SettingsView : CoreView {
    fun initUIModeSwitcher(defaultMode: Int?)
    fun setMainRatingSettingChecked(isChecked: Boolean)
    fun setPostInvitationSwitchChecked(isChecked: Boolean, visibility: Boolean)
}
