/*
 * Lists what an implementer must expose for the add-place-description step. It shares only
 * settings and analytics with the address step and adds DnevnikApi, a RetryManager and a
 * context-person provider.
 */
package ru.jaltatec.app.core.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider

interface AddPlaceDescriptionDependencies : ComponentDependencies {
    val api: DnevnikApi
    val retryManager: RetryManager
    val settingsRepository: SettingsRepository
    val analytics: Analytics
    val contextPersonProvider: IContextPersonProvider
}
