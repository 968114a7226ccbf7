/*
 * Empty sealed interface, so every subtype must share this module and package.
 */
package ru.jaltatec.gifts.giftSending.giftPick.view

public sealed interface PickGiftScreenAction
