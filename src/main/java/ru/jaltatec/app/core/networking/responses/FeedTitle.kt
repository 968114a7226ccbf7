/*
 * Feed item carrying one optional title; the id is recomputed from the data-class hash, so equal
 * titles share an id.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class FeedTitle(val title: String? = null) : FeedItem() {

    override val itemId: Long
        get() = this.hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_TITLE
    override val serializableName: String
        get() = "FeedTitle"
}
