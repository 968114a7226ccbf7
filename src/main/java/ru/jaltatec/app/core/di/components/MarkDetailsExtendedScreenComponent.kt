/*
 * Builds the Dagger graph for the extended mark details screen from network, system and screen
 * modules, then fills a MarkDetailsExtendedFragment's injected members when inject is called.
 */
package ru.jaltatec.app.core.di.components

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.jaltatec.app.core.di.modules.MarkDetailsExtendedScreenModule
import ru.jaltatec.app.core.di.modules.NetworkModule
import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.view.MarkDetailsExtendedFragment

@Singleton
@Component(modules = [NetworkModule::class, SystemModule::class, MarkDetailsExtendedScreenModule::class])
interface MarkDetailsExtendedScreenComponent {

    @Component.Factory
    interface Factory {
        /**
         * The given context is bound directly for any provider that needs a Context.
         */
        fun create(
            @BindsInstance applicationContext: Context
        ): MarkDetailsExtendedScreenComponent
    }

    fun inject(fragment: MarkDetailsExtendedFragment)

}
