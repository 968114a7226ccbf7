/*
 * Dagger component for the Compose settings screen, combining the network, system, database and
 * screen modules to inject SettingsComposeFragment. Singleton-scoped objects exist once per built
 * component.
 */
package ru.jaltatec.app.core.di.components

import android.app.Application
import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import ru.jaltatec.app.core.di.modules.DatabaseModule
import ru.jaltatec.app.core.di.modules.NetworkModule
import ru.jaltatec.app.core.di.modules.SettingsComposeScreenModule
import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.SettingsComposeFragment

@Singleton
@Component(
    modules = [
        NetworkModule::class,
        SystemModule::class,
        DatabaseModule::class,
        SettingsComposeScreenModule::class,
    ]
)
interface SettingsComposeScreenComponent {
    fun inject(fragment: SettingsComposeFragment)

    @Component.Factory
    interface Factory {
        // Context and Application are bound separately because Dagger matches bindings by exact
        // type. Modules can then request either type, and both must be supplied when the component
        // is created.
        fun create(
            @BindsInstance applicationContext: Context,
            @BindsInstance application: Application,
        ): SettingsComposeScreenComponent
    }
}
