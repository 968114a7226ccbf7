/*
 * A serializable feed item that wraps an optional list of nested feed items plus a hide flag, with
 * fixed serial name and view type.
 */
package ru.jaltatec.app.core.networking.feedScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class FeedRecentMarksWidget(
    val recentMarkWrappers: List<FeedItem>?,
    val hideAllMarks: Boolean
): FeedItem(){
    override val serializableName: String
        get() = "FeedMarksWrapper"

    /**
     * Derived from the data-class hashCode, so widgets with equal fields share an id.
     */
    override val itemId: Long
        get() = hashCode().toLong()

    override val viewType: ViewType
        get() = ViewType.FEED_RECENT_MARKS_WIDGET

}
