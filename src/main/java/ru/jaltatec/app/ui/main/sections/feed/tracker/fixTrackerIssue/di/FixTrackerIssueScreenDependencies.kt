/*
 * Declares the one thing the screen's graph takes from its host: an Analytics instance.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies

interface FixTrackerIssueScreenDependencies : ComponentDependencies {
    val analytics: Analytics
}
