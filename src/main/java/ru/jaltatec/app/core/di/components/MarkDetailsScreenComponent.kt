/*
 * Fills the injected members of a MarkDetailsFragment, drawing bindings from
 * MarkDetailsScreenModule and from the MarkDetailsScreenDependencies passed to Factory.create.
 * inject must run before the fragment reads those members.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.MarkDetailsScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsFragment

@Component(
    dependencies = [MarkDetailsScreenDependencies::class],
    modules = [MarkDetailsScreenModule::class],
)
interface MarkDetailsScreenComponent {
    fun inject(fragment: MarkDetailsFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: MarkDetailsScreenDependencies): MarkDetailsScreenComponent
    }
}
