/*
 * Screen events, where Refresh is the only event and carries no payload.
 */
package ru.jaltatec.gifts.myGifts.view

sealed interface MyGiftsScreenEvent {
    data object Refresh : MyGiftsScreenEvent
}
