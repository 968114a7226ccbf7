/*
 * External objects the authorization component needs: analytics, a login repository and a settings
 * repository, all supplied through its factory.
 */
package ru.jaltatec.esia.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.repository.LoginRepository
import ru.jaltatec.core.repository.SettingsRepository

interface EsiaAuthorizationDependencies : ComponentDependencies {
    val analytics: Analytics
    val loginRepository: LoginRepository
    val settingsRepository: SettingsRepository
}
