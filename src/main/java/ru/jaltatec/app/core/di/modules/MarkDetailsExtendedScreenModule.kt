/*
 * Supplies the extended mark details presenter to its component, assembling it from the remote
 * repository, retry manager, settings repository and subscription state provider that Dagger
 * resolves from other bindings.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.presenter.MarkDetailsExtendedPresenter
import ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.repository.MarkDetailsExtendedRepository

@Module
class MarkDetailsExtendedScreenModule {

    @Provides
    @Singleton
    fun provideMarkDetailsPresenter(
        remoteRepository: MarkDetailsExtendedRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager,
        subscriptionStateProvider: ISubscriptionStateProvider
    ) : MarkDetailsExtendedPresenter {
        // Arguments are reordered to match the presenter's constructor, with the retry manager
        // second and settings third.
        return MarkDetailsExtendedPresenter(remoteRepository, retryManager, settingsRepository, subscriptionStateProvider)
    }

}
