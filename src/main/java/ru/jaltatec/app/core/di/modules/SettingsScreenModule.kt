/*
 * Dagger module building SettingsPresenter from the settings repository and subscription state
 * provider.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.profile.settings.SettingsPresenter

@Module
class SettingsScreenModule {

    @Provides
    @Singleton
    fun providesSettingsPresenter(
        settingsRepository: SettingsRepository,
        subscriptionStateProvider: ISubscriptionStateProvider
    ): SettingsPresenter =
        SettingsPresenter(settingsRepository, subscriptionStateProvider)
}
