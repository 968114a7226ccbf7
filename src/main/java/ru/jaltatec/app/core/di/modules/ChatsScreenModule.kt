/*
 * Supplies the chat list presenter and the ChatDispatcher it depends on. The dispatcher comes from
 * GlobalDependencyHolder, so the chat list sees the same dispatcher as the chat details and main
 * screens. The component must bind ChatCache, ExternalDataProvider, the remote repository,
 * settings and the new-content indicator provider elsewhere.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

import ru.jaltatec.app.core.di.GlobalDependencyHolder
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.INewContentIndicatorsProvider
import ru.jaltatec.app.ui.main.sections.communication.chat.presenter.ChatsPresenter
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatsRemoteRepository
import ru.jaltatec.chat.main.v2.ChatCache
import ru.jaltatec.chat.main.v2.ChatDispatcher
import ru.jaltatec.chat.main.v2.ExternalDataProvider

@Module
class ChatsScreenModule {

    @Provides
    @Singleton
    internal fun provideChatDispatcher(
        chatCache: ChatCache,
        externalDataProvider: ExternalDataProvider
    ): ChatDispatcher {
        return GlobalDependencyHolder.getChatDispatcher(
            chatCache,
            externalDataProvider,
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )
    }

    @Provides
    @Singleton
    fun provideChatPresenter(
        chatDispatcher: ChatDispatcher,
        remoteRepository: ChatsRemoteRepository,
        settingsRepository: SettingsRepository,
        newContentIndicatorsProvider: INewContentIndicatorsProvider
    ): ChatsPresenter {
        return ChatsPresenter(
            chatDispatcher,
            remoteRepository,
            settingsRepository,
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            newContentIndicatorsProvider
        )
    }
}
