/*
 * Supplies the feed presenter and the shared post pipeline it needs. The pipeline comes from
 * GlobalDependencyHolder, so the feed's pipeline is the object held there, shared with any other
 * user of GlobalDependencyHolder.postPipeline. The remaining dependencies must be bound by other
 * modules of the same component.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.jaltatec.app.core.di.GlobalDependencyHolder
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.IAvatarChangeProvider
import ru.jaltatec.app.core.utils.IContextPersonProvider
import ru.jaltatec.app.core.utils.INewContentIndicatorsProvider
import ru.jaltatec.app.ui.main.sections.feed.presenters.FeedPresenter
import ru.jaltatec.app.ui.main.sections.feed.repositories.FeedRepository
import ru.jaltatec.app.ui.main.sections.post.presenters.PostPipeline

@Module
class FeedScreenModule {

    @Singleton
    @Provides
    fun providePostPipeline(): PostPipeline {
        return GlobalDependencyHolder.postPipeline
    }

    @Singleton
    @Provides
    fun providesFeedPresenter(
        repository: FeedRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager,
        subscriptionStateProvider: ISubscriptionStateProvider,
        postPipeline: PostPipeline,
        newContentIndicatorsProvider: INewContentIndicatorsProvider,
        contextPersonProvider: IContextPersonProvider,
        avatarChangeProvider: IAvatarChangeProvider
    ): FeedPresenter {
        return FeedPresenter(
            repository,
            retryManager,
            settingsRepository,
            subscriptionStateProvider,
            postPipeline,
            newContentIndicatorsProvider,
            contextPersonProvider,
            avatarChangeProvider
        )
    }
}
