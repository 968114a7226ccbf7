/*
 * Serializable feed item for the high-five rating top widget, optionally scoped to a person or
 * group.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
class HighFiveRatingTopState(
    val personId: Long? = null,
    val groupId: Long? = null
) : HighFiveRatingWidget() {

    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.HIGH_FIVE_RATING_TOP

    /**
     * The item id is the Int hashCode widened to Long.
     */
    override val itemId: Long
        get() = hashCode().toLong()

}
