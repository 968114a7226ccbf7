/*
 * Dagger component that injects ChildPositionFeedFragment using only what
 * ChildPositionFeedScreenDependencies exposes. Unlike ChildPositionScreenComponent, it declares no
 * module.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.ChildPositionFeedScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFeedFragment

@Component(
    dependencies = [ChildPositionFeedScreenDependencies::class],
)
interface ChildPositionFeedScreenComponent {
    fun inject(childPositionFeedFragment: ChildPositionFeedFragment)

    @Component.Factory
    interface Factory {
        // Returns a new component on each call, and the argument must not be null.
        fun create(childPositionFeedScreenDependencies: ChildPositionFeedScreenDependencies): ChildPositionFeedScreenComponent
    }
}
