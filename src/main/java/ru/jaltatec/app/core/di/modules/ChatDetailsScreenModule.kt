/*
 * Supplies the chat details presenter. The dispatcher it needs is taken from
 * GlobalDependencyHolder instead of being built here, so chat details share the dispatcher of
 * other chat screens. ChatCache, ExternalDataProvider, the upload manager and the repositories
 * must be bound by another module of the same component.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

import ru.jaltatec.app.core.di.GlobalDependencyHolder
import ru.jaltatec.app.core.networking.UploadAttachmentsManager
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.presenter.ChatDetailsPresenter
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatDetailsRemoteRepository
import ru.jaltatec.chat.main.v2.ChatCache
import ru.jaltatec.chat.main.v2.ChatDispatcher
import ru.jaltatec.chat.main.v2.ExternalDataProvider

@Module
class ChatDetailsScreenModule {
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
    fun provideChatDetailsPresenter(
        chatDispatcher: ChatDispatcher,
        settingsRepository: SettingsRepository,
        uploadManager: UploadAttachmentsManager,
        remoteRepository: ChatDetailsRemoteRepository
    ): ChatDetailsPresenter {
        return ChatDetailsPresenter(
            chatDispatcher,
            uploadManager,
            settingsRepository,
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            remoteRepository
        )
    }
}
