/*
 * Supplies the rating details presenter to its component; Dagger resolves the remote repository,
 * retry manager, settings repository and subscription state provider, and this method passes them
 * on.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.rating.presenter.RatingDetailsPresenter
import ru.jaltatec.app.ui.main.rating.repository.RatingRemoteRepository

@Module
class RatingDetailsScreenModule {

    /**
     * Being singleton-scoped, the presenter is made once per component instance and reused on
     * later injections.
     */
    @Provides
    @Singleton
    fun provideRatingDetailsPresenter(
        remoteRepository: RatingRemoteRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager,
        subscriptionStateProvider: ISubscriptionStateProvider
    ): RatingDetailsPresenter {
        return RatingDetailsPresenter(
            remoteRepository,
            retryManager,
            settingsRepository,
            subscriptionStateProvider
        )
    }

}
