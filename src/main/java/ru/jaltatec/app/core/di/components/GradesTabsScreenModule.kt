/*
 * Supplies the presenter for the grades tabs screen, built from the context person provider, the
 * settings repository and the study year provider.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module
import dagger.Provides

import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.presentation.GradesTabsPresenter
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider

@Module
class GradesTabsScreenModule {

    @Provides
    @ScreenScope
    fun providesGradesTabsPresenter(
        contextPersonProvider: IContextPersonProvider,
        settingsRepository: SettingsRepository,
        yearProvider: IStudyYearProvider
    ): GradesTabsPresenter {
        return GradesTabsPresenter(contextPersonProvider, settingsRepository, yearProvider)
    }
}
