/*
 * Dagger module that provides the chat list presenter, wiring in the dispatcher, remote
 * repository, settings and new-content indicators along with RxJava's IO and Android main-thread
 * schedulers.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module
import dagger.Provides

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.app.ui.main.sections.communication.chat.presenter.ChatsPresenter
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatsRemoteRepository
import ru.jaltatec.chat.main.v2.ChatDispatcher
import ru.jaltatec.core.INewContentIndicatorsProvider
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.core.repository.SettingsRepository

@Module
class ChatsScreenModule {
    /**
     * ScreenScope makes the component that installs this module reuse one ChatsPresenter for that
     * scope's lifetime, instead of building a new one per request.
     */
    @Provides
    @ScreenScope
    fun provideChatPresenter(
        chatDispatcher: ChatDispatcher,
        remoteRepository: ChatsRemoteRepository,
        settingsRepository: SettingsRepository,
        newContentIndicatorsProvider: INewContentIndicatorsProvider,
    ): ChatsPresenter =
        ChatsPresenter(
            chatDispatcher,
            remoteRepository,
            settingsRepository,
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            newContentIndicatorsProvider,
        )
}
