/*
 * Declares what the personal rating screen's component reads from its parent. It matches the group
 * rating contract member for member, apart from supplying a RatingPersonalRepository.
 */
package ru.jaltatec.app.core.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.repository.RatingPersonalRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

/**
 * The properties are abstract vals, so an implementer may return one stored instance or build a
 * new one on each read. The interface fixes neither choice.
 */
interface RatingPersonalScreenDependencies : ComponentDependencies {
    val contextPersonProvider: IContextPersonProvider
    val settingsRepository: SettingsRepository
    val analytics: Analytics
    val ratingPersonalRepository: RatingPersonalRepository
    val subscriptionStateProvider: ISubscriptionStateProvider
    val retryManager: RetryManager
}
