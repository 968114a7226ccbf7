/*
 * Dagger component that builds the year selector bottom sheet's object graph from an external
 * dependencies object and injects into that sheet.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.di

import dagger.Component
import javax.inject.Singleton
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.YearSelectorBottomSheet

@Component(
    modules = [YearSelectorScreenModule::class],
    dependencies = [YearSelectorScreenDependencies::class],
)
@Singleton
interface YearSelectorBottomSheetScreenComponent {

    @Component.Factory
    interface Factory {
        /**
         * The factory must run first; each create call makes a new component with its own
         * singleton scope.
         */
        fun create(dependencies: YearSelectorScreenDependencies): YearSelectorBottomSheetScreenComponent
    }

    fun inject(fragment: YearSelectorBottomSheet)
}
