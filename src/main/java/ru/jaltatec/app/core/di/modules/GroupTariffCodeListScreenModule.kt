/*
 * Dagger module providing GroupTariffCodeListPresenter, constructed from SettingsRepository alone.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.presenter.GroupTariffCodeListPresenter

@Module
class GroupTariffCodeListScreenModule {

    /**
     * One presenter per component instance, reused for every inject call on that component.
     */
    @Provides
    @Singleton
    fun providesGroupTariffCodeListPresenter(
        settingsRepository: SettingsRepository
    ): GroupTariffCodeListPresenter = GroupTariffCodeListPresenter(settingsRepository)
}
