/*
 * Dagger component for the assistant screen. Its factory binds the application Context, which the
 * three listed modules can use to supply the AssistantFragment's injected members.
 * Singleton-scoped bindings are shared only within one built component instance.
 */
package ru.jaltatec.app.core.di.components

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import ru.jaltatec.app.core.di.modules.AssistantScreenModule
import ru.jaltatec.app.core.di.modules.NetworkModule
import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.AssistantFragment

@Singleton
@Component(
    modules = [
        SystemModule::class,
        AssistantScreenModule::class,
        NetworkModule::class
    ]
)
interface AssistantScreenComponent {
    fun inject(fragment: AssistantFragment)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance applicationContext: Context): AssistantScreenComponent
    }
}
