/*
 * Serializable feed row holding a list of grouped recent marks, shown through its own view type.
 */
package ru.jaltatec.app.core.networking.feedScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
data class FeedGroupedMarksWrapper(
    val groupedMarks: List<FeedGroupedRecentMarks>
): FeedItem() {
    /**
     * Derived from the data-class hash of groupedMarks, so two wrappers with equal lists get the
     * same id.
     */
    override val itemId: Long get() = hashCode().toLong()

    override val viewType: ViewType get() = ViewType.FEED_GROUPED_RECENT_MARKS_WRAPPER
}
