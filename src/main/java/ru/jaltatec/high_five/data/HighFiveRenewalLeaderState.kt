/*
 * Feed item for the renewal leader widget, carrying optional person, group and new-high-five
 * values, and shown with the HIGH_FIVE_RENEWAL_LEADER view type.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
class HighFiveRenewalLeaderState(
    val personId: Long? = null,
    val groupId: Long? = null,
    val isNewHighFive: Boolean? = null,
) : HighFiveRenewalWidget() {
    /**
     * The id is taken from hashCode(), so it is only as distinct as that hash.
     */
    override val itemId: Long
        get() = this.hashCode().toLong()
    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.HIGH_FIVE_RENEWAL_LEADER
}
