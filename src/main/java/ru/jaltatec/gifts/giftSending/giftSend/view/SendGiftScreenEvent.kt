/*
 * Inputs the send-gift screen receives: refresh, send, message edits, action invocation and sender
 * visibility toggles.
 */
package ru.jaltatec.gifts.giftSending.giftSend.view

sealed interface SendGiftScreenEvent {
    data object Refresh : SendGiftScreenEvent

    data object SendGift : SendGiftScreenEvent

    data class MessageChanged(val message: String) : SendGiftScreenEvent

    data object ActionInvoked : SendGiftScreenEvent

    data class SenderVisibilityChanged(val visibility: Boolean) : SendGiftScreenEvent
}
