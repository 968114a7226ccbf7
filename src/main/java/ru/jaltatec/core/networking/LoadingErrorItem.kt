/*
 * Feed entry for a loading error; its id comes from the data-class hash, so items with equal i
 * share one id.
 */
package ru.jaltatec.core.networking

import ru.jaltatec.core.FeedItem

data class LoadingErrorItem(val i: Int) : FeedItem() {
    override val viewType: ViewType = ViewType.FEED_LOADING_ERROR
    override val itemId: Long = hashCode().toLong()
}
