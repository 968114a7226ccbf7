/*
 * Serializable feed item for the high-five rating leader card, holding an optional person, group
 * and new-high-five flag.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
class HighFiveRatingLeaderState(
    val personId: Long? = null,
    val groupId: Long? = null,
    val isNewHighFive: Boolean? = null
) : HighFiveRatingWidget() {
    /**
     * Plain class, so hashCode is per-instance: two instances with equal fields still get
     * different item ids.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.HIGH_FIVE_RATING_LEADER
}
