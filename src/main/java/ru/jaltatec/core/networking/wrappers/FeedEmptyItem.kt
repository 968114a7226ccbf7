/*
 * Empty feed entry that works both as a displayable FeedItem and as a serializable FeedElement.
 */
package ru.jaltatec.core.networking.wrappers

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.feedScreen.FeedElement

@Serializable
data class FeedEmptyItem(
    val timeStamp: Long?
) : FeedItem(), FeedElement {

    /**
     * The data-class hash depends only on timeStamp, so equal timestamps give equal ids.
     */
    override val itemId: Long
        get() = hashCode().toLong()

    override val viewType: ViewType
        get() = ViewType.EMPTY_ITEM
}
