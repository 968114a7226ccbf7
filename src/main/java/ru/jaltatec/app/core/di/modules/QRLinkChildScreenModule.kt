/*
 * Dagger module providing QRLinkChildPresenter, which, unlike LinkChildPresenter, also receives a
 * Context.
 */
package ru.jaltatec.app.core.di.modules

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.LinkChildRemoteRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.QRLinkChildPresenter

@Module
class QRLinkChildScreenModule {

    /**
     * The Context parameter is satisfied by the instance bound through the component factory;
     * repository, retry manager and settings follow the same argument order as in
     * LinkChildScreenModule.
     */
    @Provides
    @Singleton
    fun providesQrLinkChildPresenter(
        applicationContext: Context,
        repository: LinkChildRemoteRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager
    ): QRLinkChildPresenter =
        QRLinkChildPresenter(applicationContext, repository, retryManager, settingsRepository)
}
