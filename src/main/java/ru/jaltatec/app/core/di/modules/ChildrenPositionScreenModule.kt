/*
 * Dagger module that builds ChildrenPositionPresenter from a remote repository, retry manager,
 * settings repository and subscription state provider, all resolved by the component.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.presenter.ChildrenPositionPresenter
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.repository.ChildrenPositionRemoteRepository

@Module
class ChildrenPositionScreenModule {

    /**
     * The argument order differs from the parameter order: the presenter constructor takes
     * retryManager second and settingsRepository third, so keep them aligned when adding
     * dependencies.
     */
    @Singleton
    @Provides
    fun provideChildrenPositionPresenter(
        remoteRepository: ChildrenPositionRemoteRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager,
        subscriptionStateProvider: ISubscriptionStateProvider
    ): ChildrenPositionPresenter = ChildrenPositionPresenter(
        remoteRepository,
        retryManager,
        settingsRepository,
        subscriptionStateProvider
    )
}
