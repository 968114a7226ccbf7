/*
 * Declares what the send-high-five screen needs from outside its component: the set repository,
 * the current-person provider, analytics, the shared high-five pipeline and a navigator typed to
 * this screen's directions.
 */
package ru.jaltatec.high_five.sendHighFive.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.high_five.main.HighFivePipeline
import ru.jaltatec.high_five.sendHighFive.navigation.SendHighFiveNavigationDirections
import ru.jaltatec.high_five.sendHighFive.repository.HighFiveSetRepository

interface HighFiveDependencies : ComponentDependencies {
    val highFiveSetRepository: HighFiveSetRepository
    val contextPersonProvider: IContextPersonProvider
    val analytics: Analytics
    val highFivePipeline: HighFivePipeline
    val sendHighFiveNavigationApi: NavigationApi<SendHighFiveNavigationDirections>

}
