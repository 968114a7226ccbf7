/*
 * Dagger component that injects EnterGroupCodeBottomSheet using objects from
 * EnterGroupCodeScreenDependencies together with bindings in EnterGroupCodeScreenModule.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.EnterGroupCodeScreenDependencies
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.view.EnterGroupCodeBottomSheet

@Component(
    dependencies = [EnterGroupCodeScreenDependencies::class],
    modules = [EnterGroupCodeScreenModule::class],
)
interface EnterGroupCodeScreenComponent {
    fun inject(enterGroupCodeBottomSheet: EnterGroupCodeBottomSheet)

    @Component.Factory
    interface Factory {
        // Requires a non-null dependencies object and produces a fresh component each time it is
        // called.
        fun create(enterGroupCodeScreenDependencies: EnterGroupCodeScreenDependencies): EnterGroupCodeScreenComponent
    }
}
