/*
 * Dagger component that injects SubjectDetailsFragment, relying only on
 * SubjectDetailsScreenDependencies.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component

import ru.jaltatec.app.core.di.dependencies.SubjectDetailsScreenDependencies
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.SubjectDetailsFragment
import ru.jaltatec.core.di.ScreenScope

/**
 * No modules are listed, so any type the fragment injects must be exposed by the dependencies
 * interface.
 */
@Component(
    dependencies = [SubjectDetailsScreenDependencies::class],
)
@ScreenScope
interface SubjectDetailsScreenComponent {

    /**
     * Must run before the fragment touches its injected members.
     */
    fun inject(fragment: SubjectDetailsFragment)

    @Component.Factory
    interface Factory {

        fun create(dependencies: SubjectDetailsScreenDependencies): SubjectDetailsScreenComponent
    }
}
