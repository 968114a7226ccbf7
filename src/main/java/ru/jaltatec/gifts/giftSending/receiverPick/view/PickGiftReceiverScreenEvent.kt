/*
 * Closed set of receiver-pick screen inputs, so a when over them can be exhaustive.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.view

import ru.jaltatec.gifts.data.Person

sealed interface PickGiftReceiverScreenEvent {
    data object Refresh : PickGiftReceiverScreenEvent

    data object RunGiftSelection : PickGiftReceiverScreenEvent

    /**
     * Carries the Person that was picked.
     */
    data class ReceiverSelected(val person: Person) : PickGiftReceiverScreenEvent
}
