/*
 * Forwards the chosen night-mode int to the fragment's onUIModeChanged handler.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

class UIModeChanged(private val receiver: SettingsFragment) : (Int) -> Unit {

    override fun invoke(mode: Int) {
        receiver.onUIModeChanged(mode)

    }
}
