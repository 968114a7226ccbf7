/*
 * Models screen state as Success, Error or Loading, each wrapping a Content, so the screen keeps
 * its data in every phase and Error also holds the Throwable.
 */
package ru.jaltatec.gifts.giftSending.giftPick.view

import ru.jaltatec.gifts.data.Gift
import ru.jaltatec.gifts.data.Person

public sealed interface PickGiftScreenState {
  public val content: Content

  /**
   * Only receiver has no default; otherwise the gift list is empty, nothing is selected,
   * commentMaxLength is 10 and anonymous sending is off.
   */
  public data class Content(
    public val gifts: List<Gift> = emptyList(),
    public val selectedGift: Gift? = null,
    public val receiver: Person,
    public val commentMaxLength: Int = 10,
    public val anonymousSendingAllowed: Boolean = false,
  )

  public data class Success(
    public override val content: Content,
  ) : PickGiftScreenState

  public data class Error(
    public val throwable: Throwable,
    public override val content: Content,
  ) : PickGiftScreenState

  public data class Loading(
    public override val content: Content,
  ) : PickGiftScreenState
}
