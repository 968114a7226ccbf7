/*
 * Dagger component for the achievements screen. Its factory binds the application Context for
 * SystemModule, and inject fills the fragment's injected members. Scoped bindings live as long as
 * one component instance.
 */
package ru.jaltatec.app.core.di.components

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.ui.main.sections.feed.achievements.view.AchievementsFragment

@Singleton
@Component(
    modules = [
        SystemModule::class
    ],
)
interface AchievementScreenComponent {

    fun inject(fragment: AchievementsFragment)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance applicationContext: Context): AchievementScreenComponent
    }
}
