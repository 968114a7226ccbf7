/*
 * Dagger component for GradesTabsFragment that combines the provided dependencies with
 * GradesTabsScreenModule.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component

import ru.jaltatec.app.core.di.dependencies.GradesTabsScreenDependencies
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.GradesTabsFragment
import ru.jaltatec.core.di.ScreenScope

@Component(
    dependencies = [GradesTabsScreenDependencies::class],
    modules = [GradesTabsScreenModule::class],
)
@ScreenScope
interface GradesTabsScreenComponent {

    fun inject(fragment: GradesTabsFragment)

    @Component.Factory
    interface Factory {

        // Each new component holds its own cached GradesTabsPresenter.
        fun create(dependencies: GradesTabsScreenDependencies): GradesTabsScreenComponent
    }
}
