/*
 * Sealed marker type for actions of the upgraded-gift pick screen.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view

sealed interface PickUpgradedGiftScreenAction
