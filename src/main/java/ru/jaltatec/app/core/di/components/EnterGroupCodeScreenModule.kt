/*
 * Dagger module that builds the group-code presenter from its repository and retry manager. It
 * passes named arguments, so a change in the constructor's parameter order cannot swap them, and
 * being unscoped, each request yields a new presenter.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module
import dagger.Provides

import ru.jaltatec.app.ui.main.sections.profile.groupTariff.presenter.EnterGroupCodePresenter
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.repository.EnterGroupCodeRepository
import ru.jaltatec.core.networking.RetryManager

@Module
class EnterGroupCodeScreenModule {
    @Provides
    fun providesEnterGroupCodePresenter(
        repository: EnterGroupCodeRepository,
        retryManager: RetryManager
    ): EnterGroupCodePresenter =
        EnterGroupCodePresenter(
            repository = repository,
            retryManager = retryManager
        )
}
