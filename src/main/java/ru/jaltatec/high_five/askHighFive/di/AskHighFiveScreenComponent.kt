/*
 * Dagger component for the ask-high-five screen in ScreenScope. Its factory builds it from
 * AskHighFiveScreenDependencies, it adds bindings from AskHighFiveScreenModule, and it injects
 * them into AskHighFiveFragment.
 */
package ru.jaltatec.high_five.askHighFive.di

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.high_five.askHighFive.view.AskHighFiveFragment

@ScreenScope
@Component(
    dependencies = [
        AskHighFiveScreenDependencies::class
    ],
    modules = [
        AskHighFiveScreenModule::class
    ]
)
interface AskHighFiveScreenComponent {

    @Component.Factory
    interface Factory {
        fun create(dependencies: AskHighFiveScreenDependencies): AskHighFiveScreenComponent
    }

    fun inject(
        fragment: AskHighFiveFragment
    )
}
