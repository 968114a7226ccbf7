/*
 * Lists the chat, account, indicator, settings, analytics and repository objects an implementer
 * must expose for the chats list.
 */
package ru.jaltatec.app.core.di.dependencies

import android.accounts.AccountManager

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatsRemoteRepository
import ru.jaltatec.chat.main.v2.ChatDispatcher
import ru.jaltatec.chat.main.v2.ExternalDataProvider
import ru.jaltatec.core.INewContentIndicatorsProvider
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.repository.SettingsRepository

interface ChatsScreenDependencies : ComponentDependencies {
    val chatDispatcher: ChatDispatcher
    val externalDataProvider: ExternalDataProvider
    val analytics: Analytics
    /**
     * The main and grades-by-subject interfaces name this type newContentIndicators instead, so a
     * class that also implements one of those must override both names.
     */
    val newContentIndicatorsProvider: INewContentIndicatorsProvider
    val accountManager: AccountManager
    val settingsRepository: SettingsRepository
    val remoteRepository: ChatsRemoteRepository
}
