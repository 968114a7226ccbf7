/*
 * Dagger component that injects AddPlaceDescriptionFragment by combining objects exposed by
 * AddPlaceDescriptionDependencies with bindings from AddPlaceDescriptionScreenModule.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.AddPlaceDescriptionDependencies
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceDescriptionFragment

@Component(
    dependencies = [AddPlaceDescriptionDependencies::class],
    modules = [AddPlaceDescriptionScreenModule::class],
)
interface AddPlaceDescriptionScreenComponent {
    fun inject(fragment: AddPlaceDescriptionFragment)

    @Component.Factory
    interface Factory {
        // Dagger requires a non-null dependencies argument and builds a new component on each
        // call.
        fun create(dependencies: AddPlaceDescriptionDependencies): AddPlaceDescriptionScreenComponent
    }
}
