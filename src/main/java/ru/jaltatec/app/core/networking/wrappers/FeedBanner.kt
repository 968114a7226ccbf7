/*
 * Wraps a Banner as a serializable feed item, tagged "Banner" for polymorphic decoding, and shows
 * it with the FEED_BANNER view type.
 */
package ru.jaltatec.app.core.networking.wrappers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.jaltatec.app.core.networking.feedScreen.FeedElement
import ru.jaltatec.app.core.networking.models.Banner
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
@SerialName("Banner")
class FeedBanner(val content: Banner, val timeStamp: Long?) : FeedItem(),
    FeedElement {
    override val itemId: Long get() = this.hashCode().toLong()

    override val viewType: ViewType get() = ViewType.FEED_BANNER

    /**
     * Equality ignores timeStamp, so banners with equal content share the same hashCode and
     * itemId.
     */
    override fun equals(other: Any?) = other is FeedBanner && other.content == content

    override fun hashCode() = this.content.hashCode()
}
