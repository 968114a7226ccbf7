/*
 * Feed item carrying one optional subtitle; its getters recompute the id from the data-class hash
 * on each read.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class FeedSubTitle(val subtitle: String? = null) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_SUBTITLE
    override val serializableName: String
        get() = "FeedSubTitle"
}
