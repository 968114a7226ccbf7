/*
 * Lists what the screen component needs from outside: the application, analytics, and a navigation
 * API typed to this screen's directions, for the component's bindings to use.
 */
package ru.jaltatec.high_five.shareRatingHighFive.di

import android.app.Application
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.high_five.shareRatingHighFive.navigation.ShareHighFiveRatingNavigationDirections

interface ShareHighFiveRatingScreenDependencies : ComponentDependencies {

    val application: Application
    val analytics: Analytics
    val shareHighFiveNavigationApi: NavigationApi<ShareHighFiveRatingNavigationDirections>

}
