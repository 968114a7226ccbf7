/*
 * Sealed marker type for receiver-pick screen actions, with no members.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.view

sealed interface PickGiftReceiverScreenAction
