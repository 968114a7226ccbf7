/*
 * Feed item for a birthday gift widget holding nested person and image data; every field is
 * nullable with a null default, so payloads missing keys still decode.
 */
package ru.jaltatec.core.networking.feedScreen.gifts

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class FeedBirthdayGiftWidget(
    val title: String? = null,
    val person: Person? = null,
    val iconColor: String? = null,
    val isUpgradedGift: Boolean? = null,
) : FeedItem() {
    /**
     * Derived from the data-class hashCode, so widgets with equal fields share an id, and changing
     * any field gives a new id.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_GIFT_WIDGET_BIRTHDAY

    @Serializable
    data class Image(
        val url: String? = null,
        val stub: String? = null,
        val backgroundColor: String? = null,
    )

    @Serializable
    data class Person(
        val id: Long? = null,
        val image: Image? = null,
        val name: String? = null,
    )
}
