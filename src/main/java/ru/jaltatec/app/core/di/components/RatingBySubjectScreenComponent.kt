/*
 * Injects a RatingBySubjectFragment. Factory.create receives the
 * RatingBySubjectScreenDependencies, and RatingBySubjectScreenModule contributes further bindings
 * such as the presenter and the IRankingPlaceHoldingFrameResProvider.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.RatingBySubjectScreenDependencies
import ru.jaltatec.app.ui.main.rating.bySubject.view.RatingBySubjectFragment

@Component(
    dependencies = [RatingBySubjectScreenDependencies::class],
    modules = [RatingBySubjectScreenModule::class],
)
interface RatingBySubjectScreenComponent {
    fun inject(fragment: RatingBySubjectFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: RatingBySubjectScreenDependencies): RatingBySubjectScreenComponent
    }
}
