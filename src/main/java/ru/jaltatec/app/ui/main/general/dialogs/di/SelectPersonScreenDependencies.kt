/*
 * Declares the component's outside inputs, a settings repository and analytics; as a
 * ComponentDependencies, it fits into DnevnikApp's dependency map.
 */
package ru.jaltatec.app.ui.main.general.dialogs.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.repository.SettingsRepository

interface SelectPersonScreenDependencies : ComponentDependencies {
    val settingsRepository: SettingsRepository
    val analytics: Analytics
}
