/*
 * Lists what an implementer must expose for grades by subject: every member of the final grades
 * interface under the same names, plus new-content indicators, settings and the application
 * Context.
 */
package ru.jaltatec.app.core.di.dependencies

import android.content.Context

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories.GradesRepository
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider
import ru.jaltatec.core.INewContentIndicatorsProvider
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

interface GradesBySubjectScreenDependencies : ComponentDependencies {
    val analytics: Analytics
    /**
     * Both grades interfaces name this repository with the same GradesRepository type, so a class
     * implementing both needs just one override.
     */
    val repository: GradesRepository
    val retryManager: RetryManager
    val subscriptionStateProvider: ISubscriptionStateProvider
    val yearProvider: IStudyYearProvider
    val contextPersonProvider: IContextPersonProvider
    val newContentIndicators: INewContentIndicatorsProvider
    val settingsRepository: SettingsRepository
    val applicationContext: Context
}
