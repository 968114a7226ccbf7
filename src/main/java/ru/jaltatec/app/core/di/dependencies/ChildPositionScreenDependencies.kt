/*
 * Lists what an implementer must expose for the child-position screen. It has every member of the
 * child-position feed interface except the repository type, and adds the application Context and
 * settings.
 */
package ru.jaltatec.app.core.di.dependencies

import android.content.Context

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.utils.IAddressProvider
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository.ChildPositionRemoteRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

interface ChildPositionScreenDependencies : ComponentDependencies {
    /**
     * This has the same name and type as in the other interfaces that need a Context, so one
     * override serves them all.
     */
    val applicationContext: Context
    val retryManager: RetryManager
    val childPositionRepository: ChildPositionRemoteRepository
    val settingsRepository: SettingsRepository
    val addressProvider: IAddressProvider
    val analytics: Analytics
    val subscriptionStateProvider: ISubscriptionStateProvider
    val contextPersonProvider: IContextPersonProvider
}
