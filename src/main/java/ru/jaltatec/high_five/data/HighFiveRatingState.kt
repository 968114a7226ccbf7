/*
 * Field-less serializable feed item for the high-five rating widget; its id is its hash code
 * widened to Long.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
class HighFiveRatingState : HighFiveRatingWidget() {
    override val itemId: Long
        get() = this.hashCode().toLong()

    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.HIGH_FIVE_RATING
}
