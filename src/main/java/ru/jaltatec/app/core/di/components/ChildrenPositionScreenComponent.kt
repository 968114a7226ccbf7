/*
 * Dagger component that injects ChildrenPositionFragment, combining network, system and screen
 * modules with an application Context passed to create.
 */
package ru.jaltatec.app.core.di.components

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import ru.jaltatec.app.core.di.modules.ChildrenPositionScreenModule
import ru.jaltatec.app.core.di.modules.NetworkModule
import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.ChildrenPositionFragment

@Singleton
@Component(
    modules = [
        NetworkModule::class, SystemModule::class, ChildrenPositionScreenModule::class
    ]
)
interface ChildrenPositionScreenComponent {

    /**
     * Fills the fragment's injectable members; the presenter comes from this component's singleton
     * cache and is shared only with later injections through the same instance.
     */
    fun inject(fragment: ChildrenPositionFragment)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance applicationContext: Context): ChildrenPositionScreenComponent
    }
}
