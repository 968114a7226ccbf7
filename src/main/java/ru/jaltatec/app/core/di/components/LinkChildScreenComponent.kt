/*
 * Builds the Dagger graph that injects LinkChildFragment, using the three listed modules and an
 * application Context given at creation.
 */
package ru.jaltatec.app.core.di.components

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import ru.jaltatec.app.core.di.modules.LinkChildScreenModule
import ru.jaltatec.app.core.di.modules.NetworkModule
import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.LinkChildFragment

/**
 * Because the component is singleton-scoped, the LinkChildPresenter it provides is created once
 * per component instance.
 */
@Singleton
@Component(
    modules = [
        NetworkModule::class, SystemModule::class, LinkChildScreenModule::class
    ]
)
interface LinkChildScreenComponent {

    fun inject(fragment: LinkChildFragment)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance applicationContext: Context): LinkChildScreenComponent
    }
}
