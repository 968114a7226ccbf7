/*
 * Destinations the receiver-pick screen can request: both gift-pick variants carry the chosen
 * Person, and Back carries nothing.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.navigation

import ru.jaltatec.gifts.data.Person

sealed interface ReceiverPickNavigationDirections {

    data class ToGiftPick(
        val person: Person,
    ) : ReceiverPickNavigationDirections

    data class ToUpgradedGiftPick(
        val person: Person,
    ) : ReceiverPickNavigationDirections

    data object Back : ReceiverPickNavigationDirections
}
