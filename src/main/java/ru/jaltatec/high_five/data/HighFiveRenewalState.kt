/*
 * Serializable renewal feed entry with optional person and group ids.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
class HighFiveRenewalState(val personId: Long? = null, val groupId: Long? = null) : HighFiveRenewalWidget() {
    /**
     * The id is hashCode() widened to Long, not either stored id.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.HIGH_FIVE_RENEWAL
}
