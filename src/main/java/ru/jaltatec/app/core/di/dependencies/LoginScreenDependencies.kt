/*
 * Lists the login repository, settings, analytics, JsonConverter and application Context an
 * implementer must expose for the login screen. It asks for no RetryManager.
 */
package ru.jaltatec.app.core.di.dependencies

import android.content.Context

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.repository.LoginRepository
import ru.jaltatec.core.repository.SettingsRepository

interface LoginScreenDependencies : ComponentDependencies {
    val loginRepository: LoginRepository
    val settingsRepository: SettingsRepository
    val analytics: Analytics
    val jsonConverter: JsonConverter
    val applicationContext: Context
}
