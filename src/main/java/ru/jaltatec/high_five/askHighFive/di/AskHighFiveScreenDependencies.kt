/*
 * Lists what the ask-high-five component needs from outside: analytics, the Application (which the
 * module uses to build ShareViewUtils) and a navigation API typed to this screen's directions.
 */
package ru.jaltatec.high_five.askHighFive.di

import android.app.Application
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.high_five.askHighFive.navigation.AskHighFiveNavigationDirections

interface AskHighFiveScreenDependencies : ComponentDependencies {
    val analytics: Analytics
    val application: Application
    val askHighFiveNavigationApi: NavigationApi<AskHighFiveNavigationDirections>
}
