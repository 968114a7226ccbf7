/*
 * External objects the selected-region component needs: analytics and a settings repository.
 */
package ru.jaltatec.esia.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.repository.SettingsRepository

interface EsiaSelectedRegionDependencies : ComponentDependencies {
    val analytics: Analytics
    val settingsRepository: SettingsRepository
}
