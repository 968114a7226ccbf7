/*
 * Enumerates, as a closed set, the navigation targets the my-gifts screen can request; chat and
 * pick targets carry their jid, person or upgrade flag.
 */
package ru.jaltatec.gifts.myGifts.navigation

import ru.jaltatec.gifts.data.Person

sealed interface MyGiftsNavigationDirections {

    data object ToChatsScreen : MyGiftsNavigationDirections

    data class ToChatScreen(val jid: String) : MyGiftsNavigationDirections

    data class ToReceiverPick(val upgradeFlow: Boolean) : MyGiftsNavigationDirections

    data class ToGiftPick(val person: Person, val upgradeFlow: Boolean) : MyGiftsNavigationDirections

    data object Back : MyGiftsNavigationDirections
}
