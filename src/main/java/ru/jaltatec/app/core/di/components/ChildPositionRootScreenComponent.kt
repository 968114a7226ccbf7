/*
 * Declares a Dagger graph that fills ChildPositionRootFragment from three modules, with the
 * application Context supplied through its factory.
 */
package ru.jaltatec.app.core.di.components

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import ru.jaltatec.app.core.di.modules.ChildPositionRootScreenModule
import ru.jaltatec.app.core.di.modules.NetworkModule
import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerRoot.ChildPositionRootFragment

/**
 * Singleton bindings are cached per component instance, so a second create call yields a separate
 * presenter.
 */
@Singleton
@Component(
    modules = [
        NetworkModule::class, SystemModule::class, ChildPositionRootScreenModule::class
    ]
)
interface ChildPositionRootScreenComponent {

    fun inject(fragment: ChildPositionRootFragment)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance applicationContext: Context): ChildPositionRootScreenComponent
    }
}
