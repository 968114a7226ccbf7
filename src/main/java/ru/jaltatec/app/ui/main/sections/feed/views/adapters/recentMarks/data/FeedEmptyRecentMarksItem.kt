/*
 * Feed item for an empty recent-marks section tied to a period, which may be null.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.recentMarks.data

import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class FeedEmptyRecentMarksItem(val period: Period?): FeedItem() {

    override val viewType: ViewType
        get() = ViewType.FEED_EMPTY_RECENT_MARK

    /**
     * Taken from the data-class hash, so items with equal periods get equal ids.
     */
    override val itemId: Long
        get() = hashCode().toLong()
}
