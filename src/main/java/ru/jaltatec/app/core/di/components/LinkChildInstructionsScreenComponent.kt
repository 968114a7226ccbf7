/*
 * Dagger component that injects LinkChildInstructionsSecondFragment from
 * LinkChildInstructionsScreenDependencies and LinkChildInstructionsScreenModule, which provides a
 * LinkChildInstructionsSecondPresenter.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.LinkChildInstructionsScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsSecondFragment

@Component(
    dependencies = [LinkChildInstructionsScreenDependencies::class],
    modules = [LinkChildInstructionsScreenModule::class],
)
interface LinkChildInstructionsScreenComponent {
    fun inject(linkChildInstructionsSecondFragment: LinkChildInstructionsSecondFragment)

    @Component.Factory
    interface Factory {
        // Requires a non-null dependencies object. Each call makes a separate component with its
        // own module instance.
        fun create(linkChildInstructionsScreenDependencies: LinkChildInstructionsScreenDependencies): LinkChildInstructionsScreenComponent
    }
}
