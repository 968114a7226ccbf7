/*
 * Holds banners as generic FeedItems; itemId hashes the list, so reordering or changing any banner
 * gives a new id.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.data

import ru.jaltatec.core.FeedItem

/**
 * A horizontal row of Pro promo banners.
 */
data class MarkDetailsBannerFeedItem(
    val banners: List<FeedItem>
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.MARK_DETAILS_BANNER_FEED
}
