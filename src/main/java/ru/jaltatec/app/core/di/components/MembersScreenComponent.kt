/*
 * Builds the object graph for MembersFragment: Factory.create takes a MembersScreenDependencies
 * instance, MembersScreenModule adds its own bindings, and inject assigns the resolved values to
 * the fragment's injected fields.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.MembersScreenDependencies
import ru.jaltatec.app.ui.main.sections.communication.members.view.MembersFragment

@Component(
    dependencies = [MembersScreenDependencies::class],
    modules = [MembersScreenModule::class],
)
interface MembersScreenComponent {
    fun inject(membersFragment: MembersFragment)

    @Component.Factory
    interface Factory {
        fun create(membersScreenDependencies: MembersScreenDependencies): MembersScreenComponent
    }
}
