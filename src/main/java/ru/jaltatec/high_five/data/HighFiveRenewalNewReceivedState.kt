/*
 * Describes a serializable feed item for received high fives, with an optional friend count,
 * label, person id and group id.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class HighFiveRenewalNewReceivedState(
    val friendsCount: Int? = null,
    val friendsLabel: String? = null,
    val personId: Long? = null,
    val groupId: Long? = null,
) : HighFiveRenewalWidget() {
    /**
     * Comes from the data-class hash of all four fields, so equal states share an id and any
     * changed field usually changes it.
     */
    override val itemId: Long
        get() = hashCode().toLong()

    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.HIGH_FIVE_RENEWAL_NEW_RECEIVED
}
