/*
 * Dagger component for the linked-users screen: the factory receives EsiaLinkedUsersDependencies,
 * and the built graph injects an EsiaLinkedUsersFragment under screen scope.
 */
package ru.jaltatec.esia.di.components

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.esia.di.dependencies.EsiaLinkedUsersDependencies
import ru.jaltatec.esia.esiaLinkedUsers.view.EsiaLinkedUsersFragment

@Component(
    modules = [EsiaLinkedUsersScreenModule::class],
    dependencies = [EsiaLinkedUsersDependencies::class]
)
@ScreenScope
interface EsiaLinkedUsersScreenComponent {

    @Component.Factory
    interface Factory {

        fun create(dependencies: EsiaLinkedUsersDependencies): EsiaLinkedUsersScreenComponent
    }

    fun inject(fragment: EsiaLinkedUsersFragment)
}
