/*
 * Lists fifteen objects an implementer must expose for the main screen. They cover account access
 * (AccountHelper and Android's AccountManager), networking (DnevnikApi, JsonConverter,
 * RetryManager), chat data (ExternalDataProvider, ChatCache), a main repository, and the settings,
 * person, indicator, avatar, subscription, context and analytics objects.
 */
package ru.jaltatec.app.core.di.dependencies

import android.accounts.AccountManager
import android.content.Context

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.account.AccountHelper
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.app.core.utils.IAvatarChangeProvider
import ru.jaltatec.app.ui.main.general.MainRepository
import ru.jaltatec.chat.main.v2.ChatCache
import ru.jaltatec.chat.main.v2.ExternalDataProvider
import ru.jaltatec.core.INewContentIndicatorsProvider
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

interface MainScreenDependencies : ComponentDependencies {
    val settingsRepository: SettingsRepository
    val contextPersonProvider: IContextPersonProvider
    val accountHelper: AccountHelper
    val accountManager: AccountManager
    val analytics: Analytics
    /**
     * Named newContentIndicators, which matches the grades-by-subject interface; the feed and
     * chats interfaces call the same type newContentIndicatorsProvider.
     */
    val newContentIndicators: INewContentIndicatorsProvider
    val avatarChangeProvider: IAvatarChangeProvider
    val dnevnikApi: DnevnikApi
    val jsonConverter: JsonConverter
    val retryManager: RetryManager
    val applicationContext: Context
    val subscriptionStateProvider: ISubscriptionStateProvider
    val mainRepository: MainRepository
    val externalDataProvider: ExternalDataProvider
    val chatCache: ChatCache
}
