/*
 * Declares the Dagger component for the upgraded-gift send screen: Factory.create takes the
 * outside dependencies, the module adds repositories, and inject fills the fragment's fields.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.di

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.SendUpgradedGiftFragment

@Component(
    modules = [
        SendUpgradedGiftScreenModule::class
    ],
    dependencies = [
        SendUpgradedGiftScreenDependencies::class
    ]
)
@ScreenScope
interface SendUpgradedGiftScreenComponent {

    fun inject(fragment: SendUpgradedGiftFragment)

    @Component.Factory
    interface Factory {

        fun create(dependencies: SendUpgradedGiftScreenDependencies): SendUpgradedGiftScreenComponent
    }
}
