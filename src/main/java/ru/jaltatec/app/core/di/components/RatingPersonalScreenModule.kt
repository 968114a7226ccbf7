/*
 * Builds the personal rating screen's presenter from its repository and the shared settings,
 * retry, subscription and context person providers.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module
import dagger.Provides

import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.presenter.RatingPersonalPresenter
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.repository.RatingPersonalRepository
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

@Module
class RatingPersonalScreenModule {

    /**
     * Unscoped. The constructor receives retryManager before settingsRepository, which differs
     * from the parameter order here, so swapping either positional argument would change the
     * wiring.
     */
    @Provides
    fun provideRatingPersonalPresenter(
        repository: RatingPersonalRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager,
        subscriptionStateProvider: ISubscriptionStateProvider,
        contextPersonProvider: IContextPersonProvider,
    ) = RatingPersonalPresenter(repository, retryManager, settingsRepository, subscriptionStateProvider, contextPersonProvider)
}
