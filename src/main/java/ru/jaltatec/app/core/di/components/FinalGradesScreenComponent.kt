/*
 * Dagger component that injects FinalGradesFragment using only what FinalGradesScreenDependencies
 * exposes.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component

import ru.jaltatec.app.core.di.dependencies.FinalGradesScreenDependencies
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.view.FinalGradesFragment
import ru.jaltatec.core.di.ScreenScope

@Component(dependencies = [FinalGradesScreenDependencies::class])
@ScreenScope
interface FinalGradesScreenComponent {

    fun inject(fragment: FinalGradesFragment)

    @Component.Factory
    interface Factory {

        // Every binding comes from the given dependencies object, because this component installs
        // no modules.
        fun create(dependencies: FinalGradesScreenDependencies): FinalGradesScreenComponent
    }
}
