/*
 * Dagger component that injects QRLinkChildFragment; its factory binds the application Context
 * that QRLinkChildScreenModule passes on to the presenter.
 */
package ru.jaltatec.app.core.di.components

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import ru.jaltatec.app.core.di.modules.NetworkModule
import ru.jaltatec.app.core.di.modules.QRLinkChildScreenModule
import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.QRLinkChildFragment

@Singleton
@Component(
    modules = [
        NetworkModule::class, SystemModule::class, QRLinkChildScreenModule::class
    ]
)
interface QRLinkChildScreenComponent {

    fun inject(fragment: QRLinkChildFragment)

    @Component.Factory
    interface Factory {
        // The Context bound here is the one handed to QRLinkChildPresenter, which is cached for
        // the life of this component.
        fun create(@BindsInstance applicationContext: Context): QRLinkChildScreenComponent
    }
}
