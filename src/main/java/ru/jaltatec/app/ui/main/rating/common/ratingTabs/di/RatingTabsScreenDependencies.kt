/*
 * Exposes the analytics that the rating tabs component needs from its parent graph.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingTabs.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies

interface RatingTabsScreenDependencies : ComponentDependencies {
    val analytics: Analytics
}
