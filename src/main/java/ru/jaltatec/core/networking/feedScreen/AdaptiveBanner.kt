/*
 * Serializable banner feed entry whose fields all default to null and which always reports the
 * banner view type.
 */
package ru.jaltatec.core.networking.feedScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class AdaptiveBanner(
    val bannerId: String? = null,
    val imageUrl: String? = null,
    val externalLink: String? = null,
    val internalLink: String? = null,
    val linkType: String? = null
) : FeedItem() {
    override val viewType: ViewType
        get() = ViewType.FEED_BANNER

    /**
     * Derived from the data-class hash, so equal field values give equal ids.
     */
    override val itemId: Long
        get() = hashCode().toLong()
}
