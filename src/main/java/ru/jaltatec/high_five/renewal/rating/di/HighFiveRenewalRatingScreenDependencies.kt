/*
 * Lists what the renewal rating screen needs from its host, exposed as properties the Dagger
 * component reads through its declared dependencies.
 */
package ru.jaltatec.high_five.renewal.rating.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.high_five.main.HighFiveApi
import ru.jaltatec.high_five.renewal.rating.navigation.HighFiveRenewalRatingNavigationDirections

interface HighFiveRenewalRatingScreenDependencies : ComponentDependencies {
    val analytics: Analytics
    val highFiveApi: HighFiveApi
    val contextPersonProvider: IContextPersonProvider
    val retryManager: RetryManager
    /**
     * Navigation is typed to this screen's own directions, so only those destinations can be
     * requested.
     */
    val renewalNavigationApi: NavigationApi<HighFiveRenewalRatingNavigationDirections>
}
