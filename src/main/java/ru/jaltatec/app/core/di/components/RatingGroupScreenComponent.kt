/*
 * Injects a RatingGroupFragment from RatingGroupScreenDependencies plus RatingGroupScreenModule,
 * which binds the RatingGroupPresenter and an IRankingPlaceHoldingFrameResProvider. Factory.create
 * builds it, then inject fills the fragment.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.RatingGroupScreenDependencies
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.view.RatingGroupFragment

@Component(
    dependencies = [RatingGroupScreenDependencies::class],
    modules = [RatingGroupScreenModule::class],
)
interface RatingGroupScreenComponent {
    fun inject(fragment: RatingGroupFragment)

    @Component.Factory
    interface Factory {
        fun create(ratingGroupScreenDependencies: RatingGroupScreenDependencies): RatingGroupScreenComponent
    }
}
