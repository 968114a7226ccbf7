/*
 * Dagger module that builds the child position presenter and the Glide image preloader the
 * presenter needs. When Dagger resolves the presenter's preloader argument, it uses
 * provideImagePreloader, which wraps whatever Context the graph binds.
 */
package ru.jaltatec.app.core.di.components

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.jaltatec.app.ui.main.sections.feed.tracker.onBoarding.GlideImagePreloader
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.presenter.ChildPositionPresenter
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository.ChildPositionRemoteRepository
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

@Module
class ChildPositionScreenModule {
    /**
     * Unscoped, so each request builds a new presenter and, through the provider below, a new
     * preloader; the constructor takes the retry manager second, ahead of the settings repository.
     */
    @Provides
    fun provideChildPositionPresenter(
        remoteRepository: ChildPositionRemoteRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager,
        subscriptionStateProvider: ISubscriptionStateProvider,
        contextPersonProvider: IContextPersonProvider,
        glideImagePreloader: GlideImagePreloader,
    ): ChildPositionPresenter =
        ChildPositionPresenter(
            remoteRepository,
            retryManager,
            settingsRepository,
            subscriptionStateProvider,
            contextPersonProvider,
            glideImagePreloader,
        )

    @Provides
    fun provideImagePreloader(applicationContext: Context): GlideImagePreloader =
        GlideImagePreloader(applicationContext)
}
