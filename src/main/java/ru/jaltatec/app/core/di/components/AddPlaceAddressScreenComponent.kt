/*
 * Dagger component that injects AddPlaceAddressFragment from what
 * AddPlaceAddressScreenDependencies exposes. It declares no module, so every injected value comes
 * from that interface.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.AddPlaceAddressScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceAddressFragment

@Component(
    dependencies = [AddPlaceAddressScreenDependencies::class],
)
interface AddPlaceAddressScreenComponent {
    fun inject(fragment: AddPlaceAddressFragment)

    @Component.Factory
    interface Factory {
        // Each call builds a separate component from the given dependencies.
        fun create(dependencies: AddPlaceAddressScreenDependencies): AddPlaceAddressScreenComponent
    }
}
