/*
 * Serializable feed item for a received high-five rating; all four fields are optional and default
 * to null.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class HighFiveRatingReceivedState(
    val friendsCount: Int? = null,
    val friendsLabel: String? = null,
    val personId: Long? = null,
    val groupId: Long? = null,
) : HighFiveRatingWidget() {
    /**
     * Data-class hash of the four fields, so equal field values give equal ids.
     */
    override val itemId: Long
        get() = this.hashCode().toLong()

    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.HIGH_FIVE_RATING_RECEIVED
}
