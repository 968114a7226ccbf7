/*
 * Supplies the grades tabs presenter from the context person provider and settings repository,
 * scoped once per component instance. Both dependencies must be bound by another module of the
 * component.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.IContextPersonProvider
import ru.jaltatec.app.ui.main.sections.grades.presentation.GradesTabsPresenter

@Module
class GradesTabsScreenModule {

    @Singleton
    @Provides
    fun providesGradesTabsPresenter(
        contextPersonProvider: IContextPersonProvider,
        settingsRepository: SettingsRepository,
    ): GradesTabsPresenter {
        return GradesTabsPresenter(
            contextPersonProvider,
            settingsRepository,
        )
    }
}
