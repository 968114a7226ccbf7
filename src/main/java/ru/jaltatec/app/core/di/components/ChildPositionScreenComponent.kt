/*
 * Dagger component that injects ChildPositionFragment, drawing on ChildPositionScreenDependencies
 * and on the bindings in ChildPositionScreenModule.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.ChildPositionScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFragment

@Component(
    dependencies = [ChildPositionScreenDependencies::class],
    modules = [ChildPositionScreenModule::class],
)
interface ChildPositionScreenComponent {
    /**
     * Fills the fragment's injectable members from this component's graph, so it has to be called
     * before those members are read.
     */
    fun inject(childPositionFragment: ChildPositionFragment)

    @Component.Factory
    interface Factory {
        fun create(childPositionScreenDependencies: ChildPositionScreenDependencies): ChildPositionScreenComponent
    }
}
