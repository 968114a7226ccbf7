/*
 * Dagger component for the regions screen: the factory receives EsiaRegionsDependencies, and the
 * graph injects an EsiaRegionsFragment under screen scope.
 */
package ru.jaltatec.esia.di.components

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.esia.di.dependencies.EsiaRegionsDependencies
import ru.jaltatec.esia.esiaRegions.view.EsiaRegionsFragment

@Component(
    modules = [EsiaRegionsScreenModule::class],
    dependencies = [EsiaRegionsDependencies::class]
)
@ScreenScope
interface EsiaRegionsScreenComponent {

    @Component.Factory
    interface Factory {

        fun create(dependencies: EsiaRegionsDependencies): EsiaRegionsScreenComponent
    }

    fun inject(fragment: EsiaRegionsFragment)
}
