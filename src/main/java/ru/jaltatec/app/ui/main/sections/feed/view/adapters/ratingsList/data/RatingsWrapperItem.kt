/*
 * Feed item that wraps an optional list of rating items so the whole list fills one feed row.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.data

import ru.jaltatec.core.FeedItem

data class RatingsWrapperItem(
    val ratingList: List<FeedItem>?
) : FeedItem(
) {

    override val serializableName: String = "RatingsWrapperItem"
    override val viewType get() = ViewType.FEED_RATINGS_WRAPPER
    /**
     * Every instance reports id 0.
     */
    override val itemId: Long get() = 0
}
