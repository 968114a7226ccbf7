/*
 * Declares what the weekly day book screen's component takes from its parent. It is the only
 * contract here that brings in a Play Core ReviewManager and a SferumSelectedChatProvider.
 */
package ru.jaltatec.app.core.di.dependencies

import com.google.android.play.core.review.ReviewManager

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core.utils.SferumSelectedChatProvider

interface WeeklyDayBookScreenDependencies : ComponentDependencies {
    val analytics: Analytics
    val contextPersonProvider: IContextPersonProvider
    val dayBookRepository: DayBookRepository
    val retryManager: RetryManager
    val sferumSelectedChatProvider: SferumSelectedChatProvider
    /**
     * ReviewManager comes from Google Play's in-app review library. The parent supplies the
     * instance, so this component does not create its own.
     */
    val reviewManager: ReviewManager
    val settingsRepository: SettingsRepository
    val subscriptionStateProvider: ISubscriptionStateProvider
}
