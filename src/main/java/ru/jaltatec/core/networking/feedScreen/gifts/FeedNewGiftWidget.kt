/*
 * Serializable feed item that always reports the new-gift widget view type; both fields are
 * optional and default to null.
 */
package ru.jaltatec.core.networking.feedScreen.gifts

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class FeedNewGiftWidget(
    val title: String? = null,
    val isUpgradedGift: Boolean? = null,
) : FeedItem() {
    /**
     * Built from the data-class hash of title and flag, so two widgets with equal fields share an
     * id.
     */
    override val itemId: Long
        get() = hashCode().toLong()

    override val viewType: ViewType
        get() = ViewType.FEED_GIFT_WIDGET_NEW
}
