/*
 * Declares the three navigation targets the send-upgraded-gift screen can request as singleton
 * objects.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.navigation

sealed interface SendUpgradedGiftNavigationDirections {

    data object BackToFeed : SendUpgradedGiftNavigationDirections

    data object BackToReceivers : SendUpgradedGiftNavigationDirections

    data object Back : SendUpgradedGiftNavigationDirections
}
