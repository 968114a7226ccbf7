/*
 * Draws the settings screen's top bar through AppMainToolbar with the settings title string,
 * passing the back callback through unchanged.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

import androidx.compose.runtime.Composable
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.composeComponents.AppMainToolbar

@Composable
fun SettingsContentToolbar(
    onBackPressed: () -> Unit
) {
    AppMainToolbar(R.string.settings, onBackPressed)
}
