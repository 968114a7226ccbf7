/*
 * Serializable feed item for the new-received high-five rating card, holding an optional friend
 * count, label, person and group.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class HighFiveRatingNewReceivedState(
    val friendsCount: Int? = null,
    val friendsLabel: String? = null,
    val personId: Long? = null,
    val groupId: Long? = null
) : HighFiveRatingWidget() {

    /**
     * As a data class, hashCode comes from all four fields, so instances with equal contents share
     * one item id.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.HIGH_FIVE_RATING_NEW_RECEIVED
}
