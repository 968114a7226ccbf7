/*
 * Dagger component that injects ChatsFragment from ChatsScreenDependencies plus the bindings in
 * ChatsScreenModule.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.ChatsScreenDependencies
import ru.jaltatec.app.ui.main.sections.communication.chat.view.ChatsFragment

@Component(
    dependencies = [ChatsScreenDependencies::class],
    modules = [ChatsScreenModule::class],
)
interface ChatsScreenComponent {
    fun inject(chatsFragment: ChatsFragment)

    @Component.Factory
    interface Factory {
        // Dagger rejects a null argument, and each call yields an independent component.
        fun create(chatsScreenDependencies: ChatsScreenDependencies): ChatsScreenComponent
    }
}
