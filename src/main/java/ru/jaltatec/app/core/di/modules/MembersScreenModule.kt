/*
 * Dagger module that supplies the members screen with a chat dispatcher and a chat members
 * presenter, both scoped as singletons. The dispatcher comes from GlobalDependencyHolder, which is
 * given the injected cache and external data provider. The presenter receives that same
 * dispatcher. Both are handed the RxJava io scheduler and the Android main-thread scheduler.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

import ru.jaltatec.app.core.di.GlobalDependencyHolder
import ru.jaltatec.app.ui.main.sections.communication.members.presenter.ChatMembersPresenter
import ru.jaltatec.chat.main.v2.ChatCache
import ru.jaltatec.chat.main.v2.ChatDispatcher
import ru.jaltatec.chat.main.v2.ExternalDataProvider

@Module
class MembersScreenModule {

    @Provides
    @Singleton
    internal fun provideChatDispatcher(
        chatCache: ChatCache,
        externalDataProvider: ExternalDataProvider
    ): ChatDispatcher {

        // The dispatcher is not built here. GlobalDependencyHolder receives the cache, the data
        // provider and both schedulers, and returns the instance that Dagger then keeps.
        return GlobalDependencyHolder.getChatDispatcher(
            chatCache = chatCache,
            externalDataProvider = externalDataProvider,
            ioScheduler = Schedulers.io(),
            mainScheduler = AndroidSchedulers.mainThread()
        )
    }

    @Provides
    @Singleton
    fun provideChatMembersPresenter(
        chatDispatcher: ChatDispatcher,
    ): ChatMembersPresenter {

        return ChatMembersPresenter(
            chatDispatcher = chatDispatcher,
            ioScheduler = Schedulers.io(),
            mainScheduler = AndroidSchedulers.mainThread()
        )
    }
}
