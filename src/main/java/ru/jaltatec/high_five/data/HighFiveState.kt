/*
 * A serializable feed entry of view type HIGH_FIVE that carries no fields of its own.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
class HighFiveState : HighFiveWidget() {
    /**
     * The id is this object's hash code widened to Long.
     */
    override val itemId: Long
        get() = this.hashCode().toLong()

    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.HIGH_FIVE
}
