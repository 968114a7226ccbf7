/*
 * Feed item with no data that only selects the FEED_FREE_VERSION view type; its id comes from
 * hashCode.
 */
package ru.jaltatec.app.ui.main.sections.feed.data

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class FeedFreeVersion : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_FREE_VERSION
}
