/*
 * Supplies the main screen presenter and a ChatDispatcher. The dispatcher comes from
 * GlobalDependencyHolder, so the main screen and the chat screens observe one dispatcher. The
 * presenter gathers repositories, settings, retry, subscription, chat, indicator, person, avatar
 * and JSON dependencies. Those other than the dispatcher must be bound by other modules of the
 * component.
 */
package ru.jaltatec.app.core.di.modules

import android.content.Context

import dagger.Module
import dagger.Provides

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

import ru.jaltatec.app.core.di.GlobalDependencyHolder
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.IAvatarChangeProvider
import ru.jaltatec.app.core.utils.IContextPersonProvider
import ru.jaltatec.app.core.utils.INewContentIndicatorsProvider
import ru.jaltatec.app.ui.main.general.MainPresenter
import ru.jaltatec.app.ui.main.general.MainRepository
import ru.jaltatec.chat.main.v2.ChatCache
import ru.jaltatec.chat.main.v2.ChatDispatcher
import ru.jaltatec.chat.main.v2.ExternalDataProvider

@Module
class MainScreenModule {
    @Provides
    @Singleton
    fun provideMainPresenter(
        remoteRepository: MainRepository,
        settingsRepository: SettingsRepository,
        applicationContext: Context,
        retryManager: RetryManager,
        iSubscriptionStateProvider: ISubscriptionStateProvider,
        chatDispatcher: ChatDispatcher,
        newContentIndicatorsProvider: INewContentIndicatorsProvider,
        contextPersonProvider: IContextPersonProvider,
        avatarChangeProvider: IAvatarChangeProvider,
        jsonConverter: JsonConverter,
    ): MainPresenter {
        return MainPresenter(
            remoteRepository = remoteRepository,
            settingsRepository = settingsRepository,
            context = applicationContext,
            retryManager = retryManager,
            subscriptionStateProvider = iSubscriptionStateProvider,
            chatDispatcher = chatDispatcher,
            newContentIndicatorsProvider = newContentIndicatorsProvider,
            contextPersonProvider = contextPersonProvider,
            avatarChangeProvider = avatarChangeProvider,
            jsonConverter = jsonConverter,
        )
    }

    @Provides
    @Singleton
    internal fun provideChatDispatcher(
        chatCache: ChatCache,
        externalDataProvider: ExternalDataProvider,
    ): ChatDispatcher {
        return GlobalDependencyHolder.getChatDispatcher(
            chatCache,
            externalDataProvider,
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
        )
    }
}
