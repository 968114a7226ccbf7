/*
 * Dagger module that builds the chat participants presenter from a remote chats repository, a
 * settings repository and a retry manager, which Dagger resolves from the component's other
 * modules.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.chat.ui.chats.repository.ChatsRemoteRepository
import ru.jaltatec.chat.ui.participants.presenter.ChatParticipantsPresenter

@Module
class ParticipantsScreenModule {
    @Provides
    @Singleton
    fun provideChatParticipantsPresenter(repository: ChatsRemoteRepository,
                                         settingsRepository: SettingsRepository,
                                         retryManager: RetryManager): ChatParticipantsPresenter {
        // The presenter is created without a view, and because the binding is a singleton, every
        // injection from the same component receives this one instance.
        return ChatParticipantsPresenter(
            view = null,
            remoteRepository = repository,
            retryManager = retryManager,
            storage = settingsRepository
        )
    }

}
