/*
 * Declares the objects that the rating-by-subject screen's component takes from its parent. Unlike
 * the group and personal rating contracts, it asks for no SettingsRepository.
 */
package ru.jaltatec.app.core.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.ui.main.rating.bySubject.repository.RatingBySubjectRemoteRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

interface RatingBySubjectScreenDependencies : ComponentDependencies {
    val contextPersonProvider: IContextPersonProvider
    val analytics: Analytics
    /**
     * The remote repository is the only data source requested, and no local repository is paired
     * with it.
     */
    val ratingBySubjectRemoteRepository: RatingBySubjectRemoteRepository
    val subscriptionStateProvider: ISubscriptionStateProvider
    val retryManager: RetryManager
}
