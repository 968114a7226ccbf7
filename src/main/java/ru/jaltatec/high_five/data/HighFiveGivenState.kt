/*
 * Serializable high-five widget carrying receivers, mapped to the given view type.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class HighFiveGivenState(
  val receivers: List<ContextPerson>? = null
) : HighFiveWidget() {
  /**
   * Comes from the data-class hashCode, so equal receiver lists share an id.
   */
  override val itemId: Long
    get() = hashCode().toLong()

  override val viewType: FeedItem.ViewType
    get() = FeedItem.ViewType.HIGH_FIVE_GIVEN
}
