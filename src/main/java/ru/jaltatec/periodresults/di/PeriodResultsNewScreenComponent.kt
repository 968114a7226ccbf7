/*
 * Dagger component for PeriodResultsFragment; its bindings come from PeriodResultsNewScreenModule
 * plus the objects exposed by a PeriodResultsScreenDependencies instance.
 */
package ru.jaltatec.periodresults.di

import dagger.Component
import javax.inject.Singleton
import ru.jaltatec.periodresults.view.PeriodResultsFragment

@Singleton
@Component(
    modules = [
        PeriodResultsNewScreenModule::class,
    ],
    dependencies = [
        PeriodResultsScreenDependencies::class,
    ],
)
internal interface PeriodResultsNewScreenComponent {

    fun inject(fragment: PeriodResultsFragment)

    @Component.Factory
    interface Factory {
        // Dependencies arrive only through this factory, so a component must be created here
        // before inject can fill a fragment.
        fun create(dependencies: PeriodResultsScreenDependencies): PeriodResultsNewScreenComponent
    }
}
