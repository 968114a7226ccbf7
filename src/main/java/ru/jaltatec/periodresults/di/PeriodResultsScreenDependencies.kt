/*
 * Lists what the period results screen's graph needs from outside. The component declares this
 * interface as a dependency, so each property here can be injected into the fragment.
 */
package ru.jaltatec.periodresults.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.IDateFormatter
import ru.jaltatec.periodresults.navigation.PeriodResultsNavigationDirections
import ru.jaltatec.periodresults.repository.PeriodResultsRepository

interface PeriodResultsScreenDependencies : ComponentDependencies {

    val analytics: Analytics

    val dateFormatter: IDateFormatter

    val periodResultsRepository: PeriodResultsRepository

    val contextPersonProvider: IContextPersonProvider

    val retryManager: RetryManager

    /**
     * The type argument restricts this navigation API to this screen's direction set.
     */
    val navigationApiPeriodResults: NavigationApi<PeriodResultsNavigationDirections>
}
