/*
 * Lists what the banner screen's component takes from its host: analytics, the subscription state
 * provider that gates the payment action, and the settings repository that gates the rating
 * action.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.ISubscriptionStateProvider

interface FullScreenBannerScreenDependencies : ComponentDependencies {
    val analytics: Analytics
    val subscriptionStateProvider: ISubscriptionStateProvider
    val settingsRepository: SettingsRepository
}
