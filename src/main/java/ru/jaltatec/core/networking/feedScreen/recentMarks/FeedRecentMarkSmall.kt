/*
 * Serializable feed entry, tagged SmallMark, that wraps one recent mark; its type and view type
 * are fixed, and its id comes from the mark.
 */
package ru.jaltatec.core.networking.feedScreen.recentMarks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.globalModels.MetaData

@Serializable
@SerialName("SmallMark")
data class FeedRecentMarkSmall(
    override var content: FeedRecentMark?,
    override val metadata: MetaData?
) : FeedItem(), FeedRecentMarkWrapper {
    override val type: FeedRecentMarkWrapper.Type
        get() = FeedRecentMarkWrapper.Type.SmallMark
    /**
     * A null content yields id 0.
     */
    override val itemId: Long
        get() = content?.itemId ?: 0L
    override val viewType: ViewType
        get() = ViewType.FEED_RECENT_MARK_SMALL
}
