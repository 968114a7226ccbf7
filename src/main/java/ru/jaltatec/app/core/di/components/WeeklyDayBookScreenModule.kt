/*
 * Builds the weekly day-book presenter for a Dagger graph. One provider method takes six
 * collaborators from the graph and passes them by name into the presenter's constructor, along
 * with HomeWorkPipeline itself, which is not taken from the graph.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module
import dagger.Provides

import ru.jaltatec.app.ui.main.sections.daybook.presenter.HomeWorkPipeline
import ru.jaltatec.app.ui.main.sections.daybook.presenter.WeeklyDayBookPresenter
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core.utils.SferumSelectedChatProvider

@Module
class WeeklyDayBookScreenModule {

    @Provides
    @ScreenScope
    fun providesWeeklyDayBookPresenter(
        repository: DayBookRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager,
        subscriptionStateProvider: ISubscriptionStateProvider,
        contextPersonProvider: IContextPersonProvider,
        sferumSelectedChatProvider: SferumSelectedChatProvider
    ) = WeeklyDayBookPresenter(
        repository = repository,
        settingsRepository = settingsRepository,
        retryManager = retryManager,
        subscriptionStateProvider = subscriptionStateProvider,
        homeWorkPipeline = HomeWorkPipeline,
        contextPersonProvider = contextPersonProvider,
        sferumSelectedChatProvider = sferumSelectedChatProvider
    )
}
