/*
 * Feed entry for the recent-marks block when there are no marks, carrying an optional period and
 * the empty-marks view type.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.recentMarks.data

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.Period

data class FeedEmptyRecentMarksItem(
    val period: Period?
) : FeedItem() {


    /**
     * The id comes from the data-class hash, so two items with equal periods get the same id.
     */
    override val itemId: Long
        get() = hashCode().toLong()

    override val viewType: ViewType
        get() = ViewType.FEED_EMPTY_RECENT_MARK
}
