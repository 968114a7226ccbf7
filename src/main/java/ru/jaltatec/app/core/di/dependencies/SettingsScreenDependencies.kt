/*
 * Gives the settings screen's component only a SettingsRepository and analytics from its parent,
 * with no API, RetryManager or repository of its own.
 */
package ru.jaltatec.app.core.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.repository.SettingsRepository

interface SettingsScreenDependencies : ComponentDependencies {
    val settingsRepository: SettingsRepository
    val analytics: Analytics
}
