/*
 * Dagger component for the rating fragment: its factory takes the externally supplied
 * dependencies, and inject fills the fragment's injected members from them and the module.
 */
package ru.jaltatec.high_five.rating.di

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.high_five.rating.view.HighFiveRatingFragment

@Component(
    dependencies = [HighFiveRatingScreenDependencies::class],
    modules = [HighFiveRatingScreenModule::class]
)
@ScreenScope
interface HighFiveRatingScreenComponent {

    fun inject(fragment: HighFiveRatingFragment)

    @Component.Factory
    interface Factory {
        // A dependencies instance is required to build the component.
        fun create(dependencies: HighFiveRatingScreenDependencies): HighFiveRatingScreenComponent
    }
}
