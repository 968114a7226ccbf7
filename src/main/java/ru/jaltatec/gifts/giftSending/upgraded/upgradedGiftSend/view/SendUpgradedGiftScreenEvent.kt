/*
 * Defines a closed set of screen events, where the data classes carry a new field value and the
 * data objects are payload-free signals.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

/**
 * Because the interface is sealed, adding a case breaks any exhaustive `when` over it until that
 * case is handled.
 */
sealed interface SendUpgradedGiftScreenEvent {
    data class EmailChanged(val email: String) : SendUpgradedGiftScreenEvent
    data class MessageChanged(val message: String) : SendUpgradedGiftScreenEvent
    data class SenderVisibilityChanged(val visibility: Boolean) : SendUpgradedGiftScreenEvent

    data object SendGift : SendUpgradedGiftScreenEvent
    data object Refresh : SendUpgradedGiftScreenEvent

    /**
     * These outcomes carry no details, so any error data must come from elsewhere.
     */
    data object UpgradeSuccessful : SendUpgradedGiftScreenEvent
    data object UpgradeFailed : SendUpgradedGiftScreenEvent
    data object UpgradeAborted : SendUpgradedGiftScreenEvent
    data object ActionInvoked : SendUpgradedGiftScreenEvent
}
