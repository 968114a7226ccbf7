/*
 * Provides the presenter for the link-child instructions screen, wired to a remote repository, the
 * settings repository and a retry manager.
 */
package ru.jaltatec.app.core.di.components

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsSecondPresenter
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildRemoteRepository
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository

@Module
class LinkChildInstructionsScreenModule {

    @Provides
    @Singleton
    fun providesLinkChildInstructionsPresenter(
        applicationContext: Context,
        repository: LinkChildRemoteRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager,
    ) = LinkChildInstructionsSecondPresenter(applicationContext, repository, retryManager, settingsRepository)
}
