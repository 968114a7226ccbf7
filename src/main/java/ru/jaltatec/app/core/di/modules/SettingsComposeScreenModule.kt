/*
 * Dagger module that provides a singleton SettingsComposeViewModel built from the injected
 * SettingsRepository; the return type is inferred from the expression body.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.SettingsComposeViewModel

@Module
class SettingsComposeScreenModule {

    @Provides
    @Singleton
    fun providesSettingsComposeViewModel(settingsRepository: SettingsRepository) = SettingsComposeViewModel(settingsRepository)
}
