package ru.jaltatec.app.ui.main.sections.feed.views.adapters.ratingsList.data

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

/**
 * Элемент обертка для холдера
 */
data class RatingsWrapperItem(
        val ratingList: List<FeedItem>?
) : FeedItem() {

    override fun getViewType(): ViewType = ViewType.FEED_RATINGS_WRAPPER

    /**
     * Every wrapper returns id 0, so the id never tells two wrappers apart.
     */
    override fun getItemId(): Long = 0L

    override fun getSerializableName(): String = "RatingsWrapperItem"

}
