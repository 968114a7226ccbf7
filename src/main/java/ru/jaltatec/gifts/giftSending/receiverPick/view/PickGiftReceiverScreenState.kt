/*
 * Models the receiver-pick screen as loading, success or error, where success may hold the
 * receiver list and an optional selection.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.view

import ru.jaltatec.gifts.data.Person

sealed interface PickGiftReceiverScreenState {
    data object Loading : PickGiftReceiverScreenState

    /**
     * Content defaults to null, so Success() carries no list at all.
     */
    data class Success(val content: Content? = null) : PickGiftReceiverScreenState

    data class Content(
        val receivers: List<Person> = emptyList(),
        val selectedReceiver: Person? = null,
    )

    data class Error(val exception: Throwable) : PickGiftReceiverScreenState
}
