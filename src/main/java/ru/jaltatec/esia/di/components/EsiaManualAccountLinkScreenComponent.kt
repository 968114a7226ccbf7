/*
 * Dagger component for the manual account link screen: its factory takes
 * EsiaManualAccountLinkDependencies as the only external source, and the graph injects an
 * EsiaManualAccountLinkFragment under screen scope.
 */
package ru.jaltatec.esia.di.components

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.esia.di.dependencies.EsiaManualAccountLinkDependencies
import ru.jaltatec.esia.esiaManualAccountLink.view.EsiaManualAccountLinkFragment

@Component(
    modules = [EsiaManualAccountLinkScreenModule::class],
    dependencies = [EsiaManualAccountLinkDependencies::class]
)
@ScreenScope
interface EsiaManualAccountLinkScreenComponent {

    @Component.Factory
    interface Factory {

        fun create(dependencies: EsiaManualAccountLinkDependencies): EsiaManualAccountLinkScreenComponent
    }

    fun inject(fragment: EsiaManualAccountLinkFragment)
}
