/*
 * Declares the read-only properties a parent must implement to build the rating group screen's
 * component. It matches the personal rating contract except that it has RatingGroupRepository in
 * place of RatingPersonalRepository.
 */
package ru.jaltatec.app.core.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.repository.RatingGroupRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

/**
 * Adding a property to this interface makes every implementer supply it before the code compiles
 * again.
 */
interface RatingGroupScreenDependencies : ComponentDependencies {
    val contextPersonProvider: IContextPersonProvider
    val settingsRepository: SettingsRepository
    val analytics: Analytics
    val ratingGroupRepository: RatingGroupRepository
    val subscriptionStateProvider: ISubscriptionStateProvider
    val retryManager: RetryManager
}
