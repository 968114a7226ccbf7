/*
 * Feed item that carries a nullable list of rating items, reported under a fixed view type, item
 * id 0 and a fixed name.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.ratingsList.data

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

/**
 * Элемент обертка для холдера
 */
data class RatingsWrapperItem(
        val ratingList: List<FeedItem>?
) : FeedItem() {

    override val viewType: ViewType get() = ViewType.FEED_RATINGS_WRAPPER

    override val itemId: Long get() = 0L

    override val serializableName: String get() = "RatingsWrapperItem"

}
