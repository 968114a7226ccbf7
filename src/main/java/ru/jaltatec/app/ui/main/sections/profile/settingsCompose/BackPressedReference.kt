/*
 * Wraps the fragment's back handling as a plain no-argument callback for Compose.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

class BackPressedReference(private val fragment: SettingsFragment) : () -> Unit {

    override fun invoke() {
        fragment.onBackPressed()
    }
}
