/*
 * Builds ChatMembersPresenter around the chat dispatcher, with the RxJava schedulers fixed here.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module
import dagger.Provides

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.app.ui.main.sections.communication.members.presenter.ChatMembersPresenter
import ru.jaltatec.chat.main.v2.ChatDispatcher

@Module
class MembersScreenModule {

    /**
     * Passes Schedulers.io() for background work and AndroidSchedulers.mainThread() for delivering
     * results. Code that needs other schedulers has to construct the presenter directly.
     */
    @Provides
    fun provideChatMembersPresenter(
        chatDispatcher: ChatDispatcher
    ) = ChatMembersPresenter(
        chatDispatcher = chatDispatcher,
        backgroundScheduler = Schedulers.io(),
        mainThreadScheduler = AndroidSchedulers.mainThread(),
    )
}
