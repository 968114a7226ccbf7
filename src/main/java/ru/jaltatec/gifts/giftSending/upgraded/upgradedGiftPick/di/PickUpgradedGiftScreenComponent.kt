/*
 * Dagger component for the upgraded-gift pick screen: its factory takes the dependencies the host
 * supplies, and inject fills the fragment's fields from screen-scoped bindings that live as long
 * as this component instance.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.di

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftFragment

@ScreenScope
@Component(dependencies = [PickUpgradedGiftScreenDependencies::class], modules = [PickUpgradedGiftScreenModule::class])
interface PickUpgradedGiftScreenComponent {
  fun inject(fragment: PickUpgradedGiftFragment)

  @Component.Factory
  interface Factory {
    fun create(dependencies: PickUpgradedGiftScreenDependencies): PickUpgradedGiftScreenComponent
  }
}
