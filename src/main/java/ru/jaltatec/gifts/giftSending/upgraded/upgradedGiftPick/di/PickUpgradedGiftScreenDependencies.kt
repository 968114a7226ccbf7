/*
 * Lists what the screen's component needs from outside. The gifts API feeds the repository binding
 * in the module, while navigation, retry handling and the current context person match the view
 * model's constructor parameters; analytics is also exposed to the graph.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.navigation.PickUpgradedGiftNavigationDirections

interface PickUpgradedGiftScreenDependencies : ComponentDependencies {
  val pickUpgradedGiftNavigationApi: NavigationApi<PickUpgradedGiftNavigationDirections>
  val retryManager: RetryManager
  val analytics: Analytics
  val contextPersonProvider: IContextPersonProvider
  val giftsApi: GiftsApi
}
