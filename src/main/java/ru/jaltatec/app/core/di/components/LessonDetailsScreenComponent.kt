/*
 * Declares the Dagger component for LessonDetailsFragment; Factory.create takes a
 * LessonDetailsScreenDependencies instance, and inject sets the fragment's members from it and
 * from LessonDetailsScreenModule.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.LessonDetailsScreenDependencies
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.LessonDetailsFragment

@Component(
    dependencies = [LessonDetailsScreenDependencies::class],
    modules = [LessonDetailsScreenModule::class],
)
interface LessonDetailsScreenComponent {
    fun inject(lessonDetailsFragment: LessonDetailsFragment)

    @Component.Factory
    interface Factory {
        fun create(lessonDetailsScreenDependencies: LessonDetailsScreenDependencies): LessonDetailsScreenComponent
    }
}
