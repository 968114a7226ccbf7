/*
 * Dagger component that builds the participants screen's object graph from the network, system,
 * participants-screen and database modules and fills a ParticipantsFragment's injected fields. Its
 * factory binds the application Context so any module may request it, and singleton bindings are
 * shared for as long as one component instance lives.
 */
package ru.jaltatec.app.core.di.components

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import ru.jaltatec.app.core.di.modules.DatabaseModule
import ru.jaltatec.app.core.di.modules.NetworkModule
import ru.jaltatec.app.core.di.modules.ParticipantsScreenModule
import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.ui.main.sections.communication.participants.ParticipantsFragment

@Singleton
@Component(modules = [NetworkModule::class, SystemModule::class, ParticipantsScreenModule::class, DatabaseModule::class])
interface ParticipantsScreenComponent {
    fun inject(chatsFragment: ParticipantsFragment)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance applicationContext: Context): ParticipantsScreenComponent
    }
}
