/*
 * Dagger component for the selected-region screen: the factory takes
 * EsiaSelectedRegionDependencies, and the built graph injects an EsiaSelectedRegionFragment under
 * screen scope.
 */
package ru.jaltatec.esia.di.components

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.esia.di.dependencies.EsiaSelectedRegionDependencies
import ru.jaltatec.esia.esiaSelectedRegion.view.EsiaSelectedRegionFragment

@Component(
    modules = [EsiaSelectedRegionModule::class],
    dependencies = [EsiaSelectedRegionDependencies::class]
)
@ScreenScope
interface EsiaSelectedRegionComponent {

    @Component.Factory
    interface Factory {

        fun create(dependencies: EsiaSelectedRegionDependencies): EsiaSelectedRegionComponent
    }

    fun inject(fragment: EsiaSelectedRegionFragment)
}
