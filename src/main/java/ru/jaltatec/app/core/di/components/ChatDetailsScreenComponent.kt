/*
 * Dagger component that injects ChatDetailsFragment using objects from
 * ChatDetailsScreenDependencies together with bindings declared in ChatDetailsScreenModule.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.ChatDetailsScreenDependencies
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.ChatDetailsFragment

@Component(
    dependencies = [ChatDetailsScreenDependencies::class],
    modules = [ChatDetailsScreenModule::class],
)
interface ChatDetailsScreenComponent {
    /**
     * Fills the fragment's injectable members, so it has to run before the fragment uses any of
     * them.
     */
    fun inject(chatsFragment: ChatDetailsFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: ChatDetailsScreenDependencies): ChatDetailsScreenComponent
    }
}
