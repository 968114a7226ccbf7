/*
 * Member injection for RatingPersonalFragment: the Factory takes RatingPersonalScreenDependencies,
 * RatingPersonalScreenModule adds bindings such as RatingPersonalPresenter, and inject fills the
 * fragment's fields before it uses them.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.RatingPersonalScreenDependencies
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.view.RatingPersonalFragment

@Component(
    dependencies = [RatingPersonalScreenDependencies::class],
    modules = [RatingPersonalScreenModule::class],
)
interface RatingPersonalScreenComponent {
    fun inject(fragment: RatingPersonalFragment)

    @Component.Factory
    interface Factory {
        fun create(ratingPersonalScreenDependencies: RatingPersonalScreenDependencies): RatingPersonalScreenComponent
    }
}
