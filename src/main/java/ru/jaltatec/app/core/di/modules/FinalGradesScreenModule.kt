/*
 * Supplies the final grades presenter as a Singleton within its component. The repository,
 * settings, retry manager, subscription state and context person provider must be bound by other
 * modules of that component.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.IContextPersonProvider
import ru.jaltatec.app.ui.main.sections.grades.presentation.FinalGradesPresenter
import ru.jaltatec.app.ui.main.sections.grades.repositories.GradesRepository

@Module
class FinalGradesScreenModule {

    @Singleton
    @Provides
    fun providesFinalGradesPresenter(
        repository: GradesRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager,
        subscriptionStateProvider: ISubscriptionStateProvider,
        contextPersonProvider: IContextPersonProvider,
    ): FinalGradesPresenter {
        return FinalGradesPresenter(
            repository,
            retryManager,
            settingsRepository,
            subscriptionStateProvider,
            contextPersonProvider,
        )
    }
}
