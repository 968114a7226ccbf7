/*
 * Serializable gift-widget feed entry whose fields are optional, with a fixed view type.
 */
package ru.jaltatec.core.networking.feedScreen.gifts

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class FeedShowGiftWidget(
    val title: String? = null,
    val isUpgradedGift: Boolean? = null,
) : FeedItem() {

    /**
     * Comes from the data-class hash of both fields, so widgets with equal fields share an id.
     */
    override val itemId: Long
        get() = hashCode().toLong()

    override val viewType: ViewType
        get() = ViewType.FEED_GIFT_WIDGET_SHOW
}
