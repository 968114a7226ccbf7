/*
 * Dagger component for the ESIA authorization screen: the factory takes an
 * EsiaAuthorizationDependencies implementation, and the resulting graph injects an
 * EsiaAuthorizationFragment under screen scope.
 */
package ru.jaltatec.esia.di.components

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.esia.di.dependencies.EsiaAuthorizationDependencies
import ru.jaltatec.esia.esiaAuthorization.view.EsiaAuthorizationFragment

@Component(
    modules = [EsiaAuthorizationModule::class],
    dependencies = [EsiaAuthorizationDependencies::class]
)
@ScreenScope
interface EsiaAuthorizationComponent {

    @Component.Factory
    interface Factory {

        fun create(dependencies: EsiaAuthorizationDependencies): EsiaAuthorizationComponent
    }

    fun inject(fragment: EsiaAuthorizationFragment)
}
