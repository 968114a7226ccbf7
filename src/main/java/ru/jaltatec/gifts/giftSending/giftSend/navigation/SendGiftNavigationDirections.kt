/*
 * Sealed set of navigation targets the send-gift screen can request through NavigationApi, so a
 * when over them can be exhaustive.
 */
package ru.jaltatec.gifts.giftSending.giftSend.navigation

sealed interface SendGiftNavigationDirections {
    data object Back : SendGiftNavigationDirections
    data object BackToFeed : SendGiftNavigationDirections
    data object BackToReceivers : SendGiftNavigationDirections
    data class ToUpgradeScreen(
        val entryPointType: String = "",
        val utmCampaign: String = ""
    ) : SendGiftNavigationDirections
}
