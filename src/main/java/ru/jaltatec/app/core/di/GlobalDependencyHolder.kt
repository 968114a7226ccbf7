/*
 * Holds process-wide instances that outlive any single Dagger component, so screens built from
 * separate components can share one post pipeline, chat dispatcher, account helper, providers and
 * settings-change stream. Apart from the three eagerly initialised properties, each member is
 * created on the first call to its getter and then kept, and the arguments of later calls are
 * ignored. The screen modules in this package reach in through getChatDispatcher and postPipeline,
 * and that is how several component instances end up holding the same dispatcher and pipeline.
 */
package ru.jaltatec.app.core.di

import android.content.Context

import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

import ru.jaltatec.app.core.account.AccountHelper
import ru.jaltatec.app.core.db.ChatDb
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.AvatarChangeProvider
import ru.jaltatec.app.core.utils.ContextPersonProvider
import ru.jaltatec.app.core.utils.NewContentIndicatorsProvider
import ru.jaltatec.app.ui.main.sections.communication.chat.repository.ChatCacheImpl
import ru.jaltatec.app.ui.main.sections.post.presenters.PostPipeline
import ru.jaltatec.chat.main.v2.ChatCache
import ru.jaltatec.chat.main.v2.ChatDispatcher
import ru.jaltatec.chat.main.v2.ExternalDataProvider

object GlobalDependencyHolder {

    /**
     * FeedScreenModule returns this field as is, so assigning a new pipeline affects only
     * components that are built after the assignment.
     */
    var postPipeline: PostPipeline = PostPipeline()

    var newContentIndicatorsProvider: NewContentIndicatorsProvider = NewContentIndicatorsProvider()
        get() {
            return field
        }

    var avatarChangeProvider: AvatarChangeProvider = AvatarChangeProvider()
        get() {
            return field
        }

    private var chatCache: ChatCache? = null
    /**
     * The db argument is used only on the first call. Later calls return the stored cache even if
     * a different ChatDb is passed.
     */
    fun getChatCache(db: ChatDb): ChatCache {
        if (chatCache == null) {
            chatCache = ChatCacheImpl(db)
        }
        return chatCache!!
    }

    private var chatDispatcher: ChatDispatcher? = null
    /**
     * The first caller's cache, data provider and schedulers are fixed into the single dispatcher.
     * Each later call gets that instance regardless of what it passes, which is how the chat, chat
     * details and main screen modules share one dispatcher.
     */
    fun getChatDispatcher(
        chatCache: ChatCache,
        externalDataProvider: ExternalDataProvider,
        backgroundScheduler: Scheduler,
        mainThreadScheduler: Scheduler
    ): ChatDispatcher {
        if (chatDispatcher == null) {
            chatDispatcher =
                ChatDispatcher(
                    chatCache,
                    externalDataProvider,
                    backgroundScheduler,
                    mainThreadScheduler
                )
        }
        return chatDispatcher!!
    }

    private var accountHelper: AccountHelper? = null
    /**
     * The context and settingsRepository take effect only on the first call. The stored helper
     * keeps whatever was passed then.
     */
    fun getAccountHelper(
        applicationContext: Context,
        settingsRepository: SettingsRepository
    ): AccountHelper {
        if (accountHelper == null) {
            accountHelper = AccountHelper(applicationContext, settingsRepository)
        }
        return accountHelper!!
    }

    private var personChangeProvider: ContextPersonProvider? = null
    fun getContextPersonProvider(): ContextPersonProvider {
        if (personChangeProvider == null) {
            personChangeProvider = ContextPersonProvider()
        }
        return personChangeProvider!!
    }

    private var appSettingsChangedSubject: PublishSubject<Any>? = null
    /**
     * Returns one shared PublishSubject. Subscribers receive only values emitted after they
     * subscribe, and nothing is replayed to late subscribers.
     */
    fun getAppSettingsChangeProvider(): PublishSubject<Any> {
        if (appSettingsChangedSubject == null) {
            appSettingsChangedSubject = PublishSubject.create()
        }
        return appSettingsChangedSubject!!
    }

    /**
     * Drops the stored provider so that the next getContextPersonProvider call builds a new one.
     * Objects that already received the old instance keep it.
     */
    fun resetContextPersonProvider() {
        personChangeProvider = null
    }
}
