/*
 * Wraps recent marks as a single feed item shown with the recent-marks view type.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class FeedMarksWrapper(
        val recentMarks: List<RecentMark>?
): FeedItem() {
    override val itemId: Long get() {
        return hashCode().toLong()
    }

    override val viewType: ViewType get() {
        return ViewType.FEED_RECENT_MARKS_WRAPPER
    }

    /**
     * Only recentMarks is compared; null or another class gives false, and two null lists are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FeedMarksWrapper) this.recentMarks == other.recentMarks else false
    }

    override val serializableName: String get() {
        return "FeedMarksWrapper"
    }
}
