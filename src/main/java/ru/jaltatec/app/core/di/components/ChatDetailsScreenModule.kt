/*
 * Dagger module that assembles a ChatDetailsPresenter from the chat dispatcher, settings, upload
 * manager and remote repository, and adds RxJava's IO scheduler for background work and Android's
 * main-thread scheduler for results.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module
import dagger.Provides

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.app.core.networking.UploadAttachmentsManager
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.presenter.ChatDetailsPresenter
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatDetailsRemoteRepository
import ru.jaltatec.chat.main.v2.ChatDispatcher
import ru.jaltatec.core.repository.SettingsRepository

@Module
class ChatDetailsScreenModule {
    /**
     * Unscoped, so each request builds a new presenter; the constructor takes the upload manager
     * before the settings repository, the reverse of this method's parameter order.
     */
    @Provides
    fun provideChatDetailsPresenter(
        chatDispatcher: ChatDispatcher,
        settingsRepository: SettingsRepository,
        uploadManager: UploadAttachmentsManager,
        remoteRepository: ChatDetailsRemoteRepository
    ): ChatDetailsPresenter = ChatDetailsPresenter(
        chatDispatcher,
        uploadManager,
        settingsRepository,
        Schedulers.io(),
        AndroidSchedulers.mainThread(),
        remoteRepository,
    )
}
