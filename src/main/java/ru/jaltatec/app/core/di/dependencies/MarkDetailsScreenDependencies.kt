/*
 * Lists the mark-details repository, settings, chat, subscription, retry, analytics and
 * context-person objects an implementer must expose for mark details.
 */
package ru.jaltatec.app.core.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core.utils.SferumSelectedChatProvider

interface MarkDetailsScreenDependencies : ComponentDependencies {
    val markDetailsRepository: MarkDetailsRepository
    val settingsRepository: SettingsRepository
    /**
     * The feed interface requires sferumSelectedChatProvider too, and it is injected into the
     * weekly day-book presenter, under the same name and type in both places.
     */
    val sferumSelectedChatProvider: SferumSelectedChatProvider
    val subscriptionStateProvider: ISubscriptionStateProvider
    val retryManager: RetryManager
    val analytics: Analytics
    val contextPersonProvider: IContextPersonProvider
}
