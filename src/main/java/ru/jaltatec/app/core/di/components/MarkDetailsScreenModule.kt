/*
 * Provides the mark details screen's presenter, combining the mark details repository with shared
 * settings, retry, subscription state, context person and selected-chat providers.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module
import dagger.Provides

import ru.jaltatec.app.ui.main.sections.feed.markDetails.presenter.MarkDetailsPresenter
import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepository
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core.utils.SferumSelectedChatProvider

@Module
class MarkDetailsScreenModule {

    /**
     * Unscoped, so a new MarkDetailsPresenter is built on each injection. The remoteRepository
     * parameter is passed on as markDetailsRepository. Because every argument is named, the order
     * of the parameters does not need to follow the constructor's.
     */
    @Provides
    fun provideMarkDetailsPresenter(
        remoteRepository: MarkDetailsRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager,
        subscriptionStateProvider: ISubscriptionStateProvider,
        contextPersonProvider: IContextPersonProvider,
        sferumSelectedChatProvider: SferumSelectedChatProvider,
    ) = MarkDetailsPresenter(
        markDetailsRepository = remoteRepository,
        retryManager = retryManager,
        settingsRepository = settingsRepository,
        subscriptionStateProvider = subscriptionStateProvider,
        contextPersonProvider = contextPersonProvider,
        sferumSelectedChatProvider = sferumSelectedChatProvider
    )
}
