/*
 * Navigation targets the gift-picking screen can request.
 */
package ru.jaltatec.gifts.giftSending.giftPick.navigation

import ru.jaltatec.gifts.data.Gift
import ru.jaltatec.gifts.data.Person

sealed interface PickGiftNavigationDirections {
    data object Back : PickGiftNavigationDirections

    /**
     * Carries the chosen gift with the server's comment limit and anonymity flag.
     */
    data class ToAddMessage(
        val receiver: Person,
        val gift: Gift,
        val commentLength: Int,
        val anonymousSendingAllowed: Boolean
    ) : PickGiftNavigationDirections
}
