/*
 * Serializable feed item holding an optional holiday gift title, image URL and upgrade flag.
 */
package ru.jaltatec.core.networking.feedScreen.gifts

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class FeedHolidayGiftWidget(
    val title: String? = null,
    val imageUrl: String? = null,
    val isUpgradedGift: Boolean? = null,
) : FeedItem() {

    /**
     * Derived from the data-class hashCode, so widgets with equal fields share an id.
     */
    override val itemId: Long get() {
        return this.hashCode().toLong()
    }

    override val viewType: ViewType get() {
        return ViewType.FEED_GIFT_WIDGET_HOLIDAY
    }

}
