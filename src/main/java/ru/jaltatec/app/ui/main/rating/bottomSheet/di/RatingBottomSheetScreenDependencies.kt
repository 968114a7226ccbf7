/*
 * Adds the Analytics that the bottom sheet's component needs to ComponentDependencies.
 */
package ru.jaltatec.app.ui.main.rating.bottomSheet.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies

interface RatingBottomSheetScreenDependencies : ComponentDependencies {
    val analytics: Analytics
}
