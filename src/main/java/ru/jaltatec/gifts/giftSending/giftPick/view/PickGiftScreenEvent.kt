/*
 * Lists the screen's events: one carries the picked Gift, and two carry no data.
 */
package ru.jaltatec.gifts.giftSending.giftPick.view

import ru.jaltatec.gifts.data.Gift

public sealed interface PickGiftScreenEvent {
  public data class GiftSelected(
    public val gift: Gift,
  ) : PickGiftScreenEvent

  public data object AddMessage : PickGiftScreenEvent

  public data object Refresh : PickGiftScreenEvent
}
