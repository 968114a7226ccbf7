/*
 * Lists the context, settings, FAQ repository, subscription, analytics and retry objects an
 * implementer must expose for the FAQ screen.
 */
package ru.jaltatec.app.core.di.dependencies

import android.content.Context

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.ui.main.sections.profile.faq.repository.IFaqRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.ISubscriptionStateProvider

interface FaqScreenDependencies : ComponentDependencies {
    val applicationContext: Context
    val settingsRepository: SettingsRepository
    /**
     * Typed as the IFaqRepository interface, so the implementer may supply any implementation of
     * it.
     */
    val faqRepository: IFaqRepository
    val subscriptionStateProvider: ISubscriptionStateProvider
    val analytics: Analytics
    val retryManager: RetryManager
}
