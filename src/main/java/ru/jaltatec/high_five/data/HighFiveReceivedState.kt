/*
 * Serializable high-five received feed item whose fields all default to null.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class HighFiveReceivedState(
    val friendsCount: Int? = null,
    val friendsLabel: String? = null,
    val personId: Long? = null,
    val groupId: Long? = null
) : HighFiveWidget() {

    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.HIGH_FIVE_RECEIVED

    /**
     * Because this is a data class, equal field values give equal hashCode, hence equal itemId.
     */
    override val itemId: Long
        get() = hashCode().toLong()

}
