package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.data

import ru.jaltatec.core.FeedItem

data class RatingsWrapperItem(
    val ratingList: List<FeedItem>?
) : FeedItem(
) {

    override fun getSerializableName(): String = "RatingsWrapperItem"
    override fun getViewType() = ViewType.FEED_RATINGS_WRAPPER
    /**
     * Every instance reports id 0.
     */
    override fun getItemId(): Long = 0
}
