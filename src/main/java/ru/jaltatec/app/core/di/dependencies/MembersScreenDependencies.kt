/*
 * Lists the chat dispatcher, external data source, AccountManager, settings and analytics an
 * implementer must expose for the members screen. These are the chats list members minus its
 * indicators and repository.
 */
package ru.jaltatec.app.core.di.dependencies

import android.accounts.AccountManager

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.chat.main.v2.ChatDispatcher
import ru.jaltatec.chat.main.v2.ExternalDataProvider
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.repository.SettingsRepository

interface MembersScreenDependencies : ComponentDependencies {
    val chatDispatcher: ChatDispatcher
    val externalDataProvider: ExternalDataProvider
    val accountManager: AccountManager
    val analytics: Analytics
    val settingsRepository: SettingsRepository
}
