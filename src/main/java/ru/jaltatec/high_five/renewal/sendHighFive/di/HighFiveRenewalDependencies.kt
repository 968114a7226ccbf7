/*
 * Lists what the send-high-five renewal screen component needs from outside: settings, navigation
 * typed to this feature's directions, the context person provider, the set repository, analytics
 * and the high-five pipeline. Whoever builds the component supplies an implementation, and Dagger
 * exposes these properties as bindings for the screen's injection.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.high_five.main.HighFivePipeline
import ru.jaltatec.high_five.renewal.sendHighFive.navigation.SendHighFiveRenewalNavigationDirections
import ru.jaltatec.high_five.renewal.sendHighFive.repository.HighFiveRenewalSetRepository

interface HighFiveRenewalDependencies : ComponentDependencies {
    val settingsRepository: SettingsRepository
    val sendHighFiveRenewalNavigationApi: NavigationApi<SendHighFiveRenewalNavigationDirections>
    val contextPersonProvider: IContextPersonProvider
    val highFiveSetRenewalRepository: HighFiveRenewalSetRepository
    val analytics: Analytics
    val highFivePipeline: HighFivePipeline
}
