/*
 * Sealed marker interface for My Gifts screen actions, with no members.
 */
package ru.jaltatec.gifts.myGifts.view

sealed interface MyGiftsScreenAction
