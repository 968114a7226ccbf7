/*
 * Dagger component for the received high-five screen, scoped to ScreenScope: its factory takes
 * ReceivedHighFiveDependencies, and inject fills members of ReceivedHighFiveFragment.
 */
package ru.jaltatec.high_five.receivedHighFive.di

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.high_five.receivedHighFive.view.ReceivedHighFiveFragment

@Component(dependencies = [ReceivedHighFiveDependencies::class ])
@ScreenScope
interface ReceivedHighFiveScreenComponent {

    @Component.Factory
    interface Factory {

        fun create(dependencies: ReceivedHighFiveDependencies): ReceivedHighFiveScreenComponent
    }

    fun inject(fragment: ReceivedHighFiveFragment)
}
