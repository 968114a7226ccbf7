/*
 * Builds the add-place screen's Dagger graph from the network, system and add-place modules; a
 * caller creates it through the factory, then injects an AddPlaceFragment.
 */
package ru.jaltatec.app.core.di.components

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.jaltatec.app.core.di.modules.AddPlaceScreenModule
import ru.jaltatec.app.core.di.modules.NetworkModule
import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceFragment

/**
 * Singleton bindings live once per component instance, not once per app.
 */
@Singleton
@Component(modules = [NetworkModule::class, SystemModule::class, AddPlaceScreenModule::class])
interface AddPlaceScreenComponent {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance applicationContext: Context
        ): AddPlaceScreenComponent
    }

    fun inject(fragment: AddPlaceFragment)

}
