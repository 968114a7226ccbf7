/*
 * Lists what the rating screen's component needs from outside. An implementation is passed to the
 * component factory, and the component reads each binding from these getters.
 */
package ru.jaltatec.high_five.rating.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.high_five.main.HighFiveApi
import ru.jaltatec.high_five.rating.navigation.HighFiveRatingNavigationDirections

interface HighFiveRatingScreenDependencies : ComponentDependencies {

    val analytics: Analytics

    val highFiveApi: HighFiveApi

    val contextPersonProvider: IContextPersonProvider

    /**
     * Typed by the rating screen's own navigation directions.
     */
    val navigationApi: NavigationApi<HighFiveRatingNavigationDirections>

    val retryManager: RetryManager
}
