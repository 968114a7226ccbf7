/*
 * Supplies Dagger with the presenter for grades grouped by subject, built from the grades
 * repository, settings, retry handling, subscription state, new-content indicators and the context
 * person.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.IContextPersonProvider
import ru.jaltatec.app.core.utils.INewContentIndicatorsProvider
import ru.jaltatec.app.ui.main.sections.grades.presenters.GradesBySubjectPresenter
import ru.jaltatec.app.ui.main.sections.grades.repositories.GradesRepository

@Module
class GradesBySubjectScreenModule {
    @Provides
    @Singleton
    fun providesGradesBySubjectPresenter(
        repository: GradesRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager,
        subscriptionStateProvider: ISubscriptionStateProvider,
        newContentIndicatorsProvider: INewContentIndicatorsProvider,
        contextPersonProvider: IContextPersonProvider
    ): GradesBySubjectPresenter {
        // The constructor takes the retry manager before the settings repository, so arguments
        // follow that order rather than the parameter order.
        return GradesBySubjectPresenter(
            repository,
            retryManager,
            settingsRepository,
            subscriptionStateProvider,
            newContentIndicatorsProvider,
            contextPersonProvider
        )
    }
}
