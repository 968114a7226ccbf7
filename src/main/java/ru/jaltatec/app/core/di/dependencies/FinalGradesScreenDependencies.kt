/*
 * Lists the analytics, grades repository, retry, subscription, study-year and context-person
 * objects an implementer must expose for the final grades screen.
 */
package ru.jaltatec.app.core.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories.GradesRepository
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

interface FinalGradesScreenDependencies : ComponentDependencies {
    val analytics: Analytics
    val repository: GradesRepository
    val retryManager: RetryManager
    val subscriptionStateProvider: ISubscriptionStateProvider
    /**
     * yearProvider has the same name and type in the grades-by-subject and grades-tabs interfaces,
     * so one override can serve all three.
     */
    val yearProvider: IStudyYearProvider
    val contextPersonProvider: IContextPersonProvider
}
