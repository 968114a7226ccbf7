/*
 * Lists the context, address, settings, analytics, repository and retry objects an implementer
 * must expose for the push-check screen.
 */
package ru.jaltatec.app.core.di.dependencies

import android.content.Context

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.utils.IAddressProvider
import ru.jaltatec.app.ui.main.sections.profile.push_check.repository.CheckPushRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository

interface CheckPushScreenDependencies : ComponentDependencies {
    val applicationContext: Context
    /**
     * Declared var, so an implementer must also provide a setter; the other members are read-only.
     */
    var addressProvider: IAddressProvider
    val settingsRepository: SettingsRepository
    val analytics: Analytics
    val checkPushRepository: CheckPushRepository
    val retryManager: RetryManager
}
