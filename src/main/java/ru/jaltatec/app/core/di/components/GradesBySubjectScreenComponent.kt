/*
 * Dagger component that injects GradesBySubjectFragment, drawing every binding from
 * GradesBySubjectScreenDependencies.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component

import ru.jaltatec.app.core.di.dependencies.GradesBySubjectScreenDependencies
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.GradesBySubjectFragment
import ru.jaltatec.core.di.ScreenScope

@Component(dependencies = [GradesBySubjectScreenDependencies::class])
@ScreenScope
interface GradesBySubjectScreenComponent {

    fun inject(fragment: GradesBySubjectFragment)

    @Component.Factory
    interface Factory {

        // Dagger generates the implementation of this factory. Each call creates a separate
        // component instance.
        fun create(dependencies: GradesBySubjectScreenDependencies): GradesBySubjectScreenComponent
    }
}
