/*
 * Contract the host supplies to the post description component, whose analytics instance becomes
 * injectable in the dialog.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies

interface PostDescriptionScreenDependencies : ComponentDependencies {

    val analytics: Analytics
}
