/*
 * With no module listed, this resolves everything PlacesFragment injects from the
 * PlacesScreenDependencies given to Factory.create or from injectable constructors.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.PlacesScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.PlacesFragment

@Component(
    dependencies = [PlacesScreenDependencies::class],
)
interface PlacesScreenComponent {
    fun inject(fragment: PlacesFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: PlacesScreenDependencies): PlacesScreenComponent
    }
}
