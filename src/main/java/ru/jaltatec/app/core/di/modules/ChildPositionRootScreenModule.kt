/*
 * Dagger module supplying the ChildPositionRootPresenter, built only from SettingsRepository.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerRoot.ChildPositionRootPresenter

@Module
class ChildPositionRootScreenModule {

    @Provides
    @Singleton
    fun provideChildPositionRootPresenter(
        settingsRepository: SettingsRepository
    ): ChildPositionRootPresenter = ChildPositionRootPresenter(
        settingsRepository
    )
}
