/*
 * Compose entry point that renders the fragment's SettingsScreen with its viewModel and its name
 * as tag, sending back presses to fragment.onBackPressed.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

import androidx.compose.runtime.Composable

@Composable
fun SettingsScreenHost(fragment: SettingsFragment) {
    fragment.SettingsScreen(viewModel = fragment.viewModel, tag = fragment.name, onBackPressed = BackPressedReference(fragment))
}
