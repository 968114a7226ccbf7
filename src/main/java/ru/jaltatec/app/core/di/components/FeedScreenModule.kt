/*
 * Builds the feed screen's FeedPresenter by collecting thirteen collaborators from the Dagger
 * graph and passing them to its constructor by name. Any component that installs this module must
 * be able to supply every one of these types, or Dagger fails at compile time.
 */
package ru.jaltatec.app.core.di.components

import android.app.Application

import dagger.Module
import dagger.Provides

import ru.jaltatec.app.core.utils.IAvatarChangeProvider
import ru.jaltatec.app.ui.main.sections.feed.presentation.FeedPresenter
import ru.jaltatec.app.ui.main.sections.feed.repositories.FeedRepository
import ru.jaltatec.app.ui.main.sections.post.presenters.PostPipeline
import ru.jaltatec.core.INewContentIndicatorsProvider
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.DefaultZoneProvider
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core.utils.SferumSelectedChatProvider
import ru.jaltatec.gifts.GiftsPipeline
import ru.jaltatec.high_five.main.HighFivePipeline

@Module
class FeedScreenModule {

    /**
     * The provider is unscoped, so Dagger runs it and creates a new FeedPresenter on every
     * injection. Named arguments are used, so the order of these parameters does not have to match
     * the constructor's. For example, settingsRepository and retryManager appear here in the
     * opposite order. The Application instance is passed in as applicationContext.
     */
    @Provides
    fun providesFeedPresenter(
        repository: FeedRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager,
        subscriptionStateProvider: ISubscriptionStateProvider,
        postPipeline: PostPipeline,
        newContentIndicatorsProvider: INewContentIndicatorsProvider,
        contextPersonProvider: IContextPersonProvider,
        avatarChangeProvider: IAvatarChangeProvider,
        defaultZoneProvider: DefaultZoneProvider,
        sferumSelectedChatProvider: SferumSelectedChatProvider,
        highFivePipeline: HighFivePipeline,
        giftsPipeline: GiftsPipeline,
        application: Application,
    ) = FeedPresenter(
        repository = repository,
        retryManager = retryManager,
        settingsRepository = settingsRepository,
        subscriptionStateProvider = subscriptionStateProvider,
        postPipeline = postPipeline,
        newContentIndicatorsProvider = newContentIndicatorsProvider,
        contextPersonProvider = contextPersonProvider,
        avatarChangeProvider = avatarChangeProvider,
        applicationContext = application,
        defaultZoneProvider = defaultZoneProvider,
        sferumSelectedChatProvider = sferumSelectedChatProvider,
        highFivePipeline = highFivePipeline,
        giftsPipeline = giftsPipeline,
    )
}
