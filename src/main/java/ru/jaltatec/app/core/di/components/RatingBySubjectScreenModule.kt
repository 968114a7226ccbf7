/*
 * Supplies the rating-by-subject screen's presenter, a scroll dispatcher and the ranking frame
 * resource provider. All three bindings are unscoped.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module
import dagger.Provides

import ru.jaltatec.app.core.views.SyncScrollDispatcher
import ru.jaltatec.app.ui.main.rating.bySubject.presenter.RatingBySubjectPresenter
import ru.jaltatec.app.ui.main.rating.bySubject.repository.RatingBySubjectRemoteRepository
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider
import ru.jaltatec.core_ui.rating.RankingPlaceHoldingFrameResProvider

@Module
class RatingBySubjectScreenModule {

    /**
     * Arguments are passed by position, so this order must match the presenter's constructor:
     * repository, context person provider, subscription state provider, retry manager.
     */
    @Provides
    fun provideRatingBySubjectPresenter(
        remoteRepository: RatingBySubjectRemoteRepository,
        contextPersonProvider: IContextPersonProvider,
        subscriptionStateProvider: ISubscriptionStateProvider,
        retryManager: RetryManager
    ) = RatingBySubjectPresenter(remoteRepository, contextPersonProvider, subscriptionStateProvider, retryManager)

    /**
     * Unscoped, so each request creates a separate SyncScrollDispatcher instance.
     */
    @Provides
    fun provideSyncScrollDispatcher(): SyncScrollDispatcher {
        return SyncScrollDispatcher(1)
    }

    /**
     * Binds the interface to its only implementation here. RatingGroupScreenModule declares the
     * same binding, so Dagger reports a duplicate binding if both modules are installed in one
     * component.
     */
    @Provides
    fun rankingPlaceHoldingFrameResProvider(): IRankingPlaceHoldingFrameResProvider {
        return RankingPlaceHoldingFrameResProvider()
    }
}
