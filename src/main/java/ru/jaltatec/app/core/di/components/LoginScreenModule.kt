/*
 * Builds the login screen's LoginPresenter from the login and settings repositories, a JSON
 * converter and the application Context.
 */
package ru.jaltatec.app.core.di.components

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.app.ui.login.presentation.LoginPresenter
import ru.jaltatec.core.repository.LoginRepository
import ru.jaltatec.core.repository.SettingsRepository

@Module
class LoginScreenModule {

    /**
     * Unscoped, so every injection gets a new LoginPresenter. The graph must contain a binding for
     * plain Context.
     */
    @Provides
    fun providesLoginPresenter(
        repository: LoginRepository,
        settingsRepository: SettingsRepository,
        jsonConverter: JsonConverter,
        applicationContext: Context
    ) = LoginPresenter(
        loginRepository = repository,
        settingsRepository = settingsRepository,
        jsonConverter = jsonConverter,
        applicationContext = applicationContext,
    )
}
