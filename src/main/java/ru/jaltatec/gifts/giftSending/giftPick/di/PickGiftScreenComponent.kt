/*
 * Dagger component for the gift-picking screen: its factory takes the external dependencies, adds
 * the repository module and injects them into PickGiftFragment.
 */
package ru.jaltatec.gifts.giftSending.giftPick.di

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.gifts.giftSending.giftPick.view.PickGiftFragment

@ScreenScope
@Component(
    dependencies = [PickGiftScreenDependencies::class],
    modules = [PickGiftScreenModule::class]
)
interface PickGiftScreenComponent {

    fun inject(fragment: PickGiftFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: PickGiftScreenDependencies): PickGiftScreenComponent
    }
}
