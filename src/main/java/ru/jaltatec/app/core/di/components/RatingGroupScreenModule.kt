/*
 * Provides the group rating screen's presenter and the ranking frame resource provider.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module
import dagger.Provides

import ru.jaltatec.app.ui.main.rating.common.ratingGroup.presenter.RatingGroupPresenter
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.repository.RatingGroupRepository
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider
import ru.jaltatec.core_ui.rating.RankingPlaceHoldingFrameResProvider

@Module
class RatingGroupScreenModule {

    /**
     * The presenter's constructor is called positionally with repository, retryManager,
     * settingsRepository, subscriptionStateProvider and contextPersonProvider, in that order. This
     * is not the order the parameters are declared here. A new presenter is created on each
     * injection.
     */
    @Provides
    fun provideRatingGroupPresenter(
        repository: RatingGroupRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager,
        subscriptionStateProvider: ISubscriptionStateProvider,
        contextPersonProvider: IContextPersonProvider
    ) = RatingGroupPresenter(repository, retryManager, settingsRepository, subscriptionStateProvider, contextPersonProvider)

    /**
     * Returns a new provider on each request. It must not share a component with
     * RatingBySubjectScreenModule, which binds the same interface.
     */
    @Provides
    fun rankingPlaceHoldingFrameResProvider(): IRankingPlaceHoldingFrameResProvider {
        return RankingPlaceHoldingFrameResProvider()
    }
}
