/*
 * Lists the fifteen objects an implementer must expose for the feed. These are three pipelines
 * from the gifts, high_five and post packages, the Application, a feed repository, and the
 * settings, analytics, person, avatar, indicator, retry, subscription, chat, mood-resource and
 * default-zone objects.
 */
package ru.jaltatec.app.core.di.dependencies

import android.app.Application

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.utils.IAvatarChangeProvider
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory
import ru.jaltatec.app.ui.main.sections.feed.repositories.FeedRepository
import ru.jaltatec.app.ui.main.sections.post.presenters.PostPipeline
import ru.jaltatec.core.INewContentIndicatorsProvider
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.DefaultZoneProvider
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core.utils.SferumSelectedChatProvider
import ru.jaltatec.gifts.GiftsPipeline
import ru.jaltatec.high_five.main.HighFivePipeline

interface FeedScreenDependencies : ComponentDependencies {
    val giftsPipeline: GiftsPipeline
    val highFivePipeline: HighFivePipeline
    val postPipeline: PostPipeline
    /**
     * Asks for the Application itself rather than the Context named applicationContext that
     * several other interfaces use, so an implementer that also serves those must expose both.
     */
    val application: Application
    val settingsRepository: SettingsRepository
    val analytics: Analytics
    val contextPersonProvider: IContextPersonProvider
    val avatarChangeProvider: IAvatarChangeProvider
    val feedRepository: FeedRepository
    val newContentIndicatorsProvider: INewContentIndicatorsProvider
    val retryManager: RetryManager
    val subscriptionStateProvider: ISubscriptionStateProvider
    val sferumSelectedChatProvider: SferumSelectedChatProvider
    val moodResourceFactory: IMarkMoodResourceFactory
    val defaultZoneProvider: DefaultZoneProvider
}
