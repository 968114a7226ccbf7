/*
 * Builds the Dagger component for the renewal rating screen: a factory takes the external
 * dependencies, the module supplies the repository, and inject fills the fragment's fields within
 * screen scope.
 */
package ru.jaltatec.high_five.renewal.rating.di

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.high_five.renewal.rating.view.HighFiveRenewalRatingFragment

@ScreenScope
@Component(
    modules = [HighFiveRenewalRatingScreenModule::class],
    dependencies = [HighFiveRenewalRatingScreenDependencies::class],
)
interface HighFiveRenewalRatingScreenComponent {
    @Component.Factory
    interface Factory {
        fun create(dependencies: HighFiveRenewalRatingScreenDependencies): HighFiveRenewalRatingScreenComponent
    }

    fun inject(highFiveRenewalRatingFragment: HighFiveRenewalRatingFragment)
}
