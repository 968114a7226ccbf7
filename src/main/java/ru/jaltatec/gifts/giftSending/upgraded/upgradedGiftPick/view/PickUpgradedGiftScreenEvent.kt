/*
 * Closed set of three events: a refresh request, a chosen UpgradedGift, and a request to add a
 * message.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view

import ru.jaltatec.gifts.data.UpgradedGift

sealed interface PickUpgradedGiftScreenEvent {

    data object Refresh: PickUpgradedGiftScreenEvent

    data class GiftSelected(val gift: UpgradedGift): PickUpgradedGiftScreenEvent

    data object AddMessage: PickUpgradedGiftScreenEvent
}
