/*
 * One-off screen actions; the only one requests showing the pro dialog.
 */
package ru.jaltatec.gifts.giftSending.giftSend.view

sealed interface SendGiftScreenAction {
    data object ShowProDialog : SendGiftScreenAction

}
