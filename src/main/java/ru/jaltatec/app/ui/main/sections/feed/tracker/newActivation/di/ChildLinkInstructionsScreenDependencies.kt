package ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies

/**
 * What the child-link instruction screens outside the second step need from the app graph.
 */
interface ChildLinkInstructionsScreenDependencies : ComponentDependencies {
    val analytics: Analytics
}
