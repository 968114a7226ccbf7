/*
 * Dagger module that wires LinkChildPresenter to its remote repository, retry manager and settings
 * repository.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.LinkChildPresenter
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.LinkChildRemoteRepository

@Module
class LinkChildScreenModule {

    /**
     * Parameters arrive in Dagger's order but are passed as repository, retryManager,
     * settingsRepository; the presenter is cached per component.
     */
    @Provides
    @Singleton
    fun providesLinkChildPresenter(
        repository: LinkChildRemoteRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager
    ): LinkChildPresenter = LinkChildPresenter(repository, retryManager, settingsRepository)
}
