/*
 * Lists the repository, retry, address, subscription, context-person and analytics objects an
 * implementer must expose for the child-position feed.
 */
package ru.jaltatec.app.core.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.utils.IAddressProvider
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository.ChildPositionFeedRemoteRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

interface ChildPositionFeedScreenDependencies : ComponentDependencies {
    val analytics: Analytics
    val retryManager: RetryManager
    /**
     * This is a different type from the ChildPositionRemoteRepository in the child-position
     * interface, so the two screens get separate repositories.
     */
    val positionFeedRemoteRepository: ChildPositionFeedRemoteRepository
    val addressProvider: IAddressProvider
    val subscriptionStateProvider: ISubscriptionStateProvider
    val contextPersonProvider: IContextPersonProvider
}
