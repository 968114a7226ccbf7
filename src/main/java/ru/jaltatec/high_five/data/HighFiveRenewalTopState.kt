/*
 * Serializable renewal entry with the top view type, holding optional person and group ids.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
class HighFiveRenewalTopState(val personId: Long? = null, val groupId: Long? = null) : HighFiveRenewalWidget() {
    /**
     * hashCode() widened to Long serves as the id.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.HIGH_FIVE_RENEWAL_TOP
}
