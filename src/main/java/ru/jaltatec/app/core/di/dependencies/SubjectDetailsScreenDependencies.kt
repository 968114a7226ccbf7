/*
 * Declares what the subject details screen's component takes from its parent. It includes a
 * new-content indicators provider that no other contract here requests.
 */
package ru.jaltatec.app.core.di.dependencies

import android.content.Context

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.repository.SubjectDetailsRepository
import ru.jaltatec.core.INewContentIndicatorsProvider
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.ISubscriptionStateProvider

interface SubjectDetailsScreenDependencies : ComponentDependencies {
    /**
     * The type is a plain Context rather than Application, so the type does not ensure that an
     * implementer passes the application-wide context.
     */
    val applicationContext: Context
    val subjectDetailsRepository: SubjectDetailsRepository
    val retryManager: RetryManager
    val settingsRepository: SettingsRepository
    val subscriptionStateProvider: ISubscriptionStateProvider
    val newContentIndicators: INewContentIndicatorsProvider
    val analytics: Analytics
}
