/*
 * Dagger component for the settings fragment that pairs SettingsScreenDependencies with
 * SettingsScreenModule.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component

import ru.jaltatec.app.core.di.dependencies.SettingsScreenDependencies
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.SettingsFragment
import ru.jaltatec.core.di.ScreenScope

/**
 * SettingsScreenModule declares no bindings, so in practice every binding comes from the
 * dependencies interface.
 */
@Component(
    dependencies = [SettingsScreenDependencies::class],
    modules = [SettingsScreenModule::class],
)
@ScreenScope
interface SettingsScreenComponent {

    fun inject(fragment: SettingsFragment)

    @Component.Factory
    interface Factory {

        // Each component built here has its own ScreenScope.
        fun create(dependencies: SettingsScreenDependencies): SettingsScreenComponent
    }
}
