/*
 * Serializable feed item that always reports the send-gift widget view type; both fields are
 * optional and default to null.
 */
package ru.jaltatec.core.networking.feedScreen.gifts

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class FeedSendGiftWidget(
    val title: String? = null,
    val isUpgradedGift: Boolean? = null,
) : FeedItem() {
    /**
     * Widened from the Int data-class hash, so it can be negative, and equal title and flag give
     * equal ids.
     */
    override val itemId: Long
        get() = hashCode().toLong()

    override val viewType: ViewType
        get() = ViewType.FEED_GIFT_WIDGET_SEND
}
