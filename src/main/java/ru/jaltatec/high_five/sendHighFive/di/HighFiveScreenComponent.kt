/*
 * Dagger component for the send-high-five screen, built by its factory from a HighFiveDependencies
 * instance; inject fills the fragment's injected members from those dependencies and
 * HighFiveScreenModule.
 */
package ru.jaltatec.high_five.sendHighFive.di

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.high_five.sendHighFive.view.HighFiveFragment

@Component(dependencies = [HighFiveDependencies::class], modules = [HighFiveScreenModule::class])
@ScreenScope
internal interface HighFiveScreenComponent {

    fun inject(fragment: HighFiveFragment)

    @Component.Factory
    interface Factory {

        fun create(dependencies: HighFiveDependencies): HighFiveScreenComponent
    }
}
