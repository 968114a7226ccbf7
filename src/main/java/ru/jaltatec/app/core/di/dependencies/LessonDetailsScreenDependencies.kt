/*
 * Lists the settings, day-book repository, context, subscription, retry and analytics objects an
 * implementer must expose for lesson details.
 */
package ru.jaltatec.app.core.di.dependencies

import android.content.Context

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.ISubscriptionStateProvider

interface LessonDetailsScreenDependencies : ComponentDependencies {
    val settingsRepository: SettingsRepository
    /**
     * This is the same DayBookRepository type that the weekly day-book module passes into its
     * presenter.
     */
    val dayBookRepository: DayBookRepository
    val applicationContext: Context
    val subscriptionStateProvider: ISubscriptionStateProvider
    val retryManager: RetryManager
    val analytics: Analytics
}
