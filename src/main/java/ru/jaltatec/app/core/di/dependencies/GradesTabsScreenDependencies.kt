/*
 * Lists the analytics, settings, study-year and context-person objects an implementer must expose
 * for the grades tabs. Unlike the two grades screens, it has no repository or RetryManager.
 */
package ru.jaltatec.app.core.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider

interface GradesTabsScreenDependencies : ComponentDependencies {
    val analytics: Analytics
    val settingsRepository: SettingsRepository
    val yearProvider: IStudyYearProvider
    val contextPersonProvider: IContextPersonProvider
}
