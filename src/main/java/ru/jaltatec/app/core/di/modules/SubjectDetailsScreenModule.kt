/*
 * Dagger module that provides the subject details presenter as a singleton. The presenter is built
 * from six dependencies that the graph supplies: the remote repository, settings repository, retry
 * manager, subscription state provider, new content indicators provider and context person
 * provider.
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
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.presenter.SubjectDetailsPresenter
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.repository.SubjectDetailsRepository

@Module
class SubjectDetailsScreenModule {

    @Provides
    @Singleton
    fun provideSubjectDetailsPresenter(
        remoteRepository: SubjectDetailsRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager,
        subscriptionStateProvider: ISubscriptionStateProvider,
        newContentIndicatorsProvider: INewContentIndicatorsProvider,
        contextPersonProvider: IContextPersonProvider
    ): SubjectDetailsPresenter {
        // Arguments are positional, and retryManager is passed before settingsRepository, the
        // reverse of the parameter list above. Keep this order in step with the presenter's
        // constructor.
        return SubjectDetailsPresenter(
            remoteRepository,
            retryManager,
            settingsRepository,
            subscriptionStateProvider,
            newContentIndicatorsProvider,
            contextPersonProvider,
        )
    }
}
