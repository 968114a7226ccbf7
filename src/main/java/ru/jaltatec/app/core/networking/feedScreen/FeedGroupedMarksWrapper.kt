package ru.jaltatec.app.core.networking.feedScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
data class FeedGroupedMarksWrapper(
    val groupedMarks: List<FeedGroupedRecentMarks>
): FeedItem() {
    /**
     * The id comes from the list contents: equal mark lists give equal ids, and changed contents
     * give a new id.
     */
    override fun getItemId(): Long {
        return hashCode().toLong()
    }

    override fun getViewType(): ViewType {
        return ViewType.FEED_GROUPED_RECENT_MARKS_WRAPPER
    }
}
