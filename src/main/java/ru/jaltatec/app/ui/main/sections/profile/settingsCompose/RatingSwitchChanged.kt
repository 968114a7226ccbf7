/*
 * Forwards each rating switch toggle, with its new checked value, to the fragment's handler.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

class RatingSwitchChanged(private val receiver: SettingsFragment) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        receiver.onRatingSwitchChanged(checked)
    }
}
