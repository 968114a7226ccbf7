/*
 * Serializable feed item for a big recent mark, tagged "BigMark" for polymorphic JSON; its type,
 * id and view type are computed getters over fixed values and the nullable content.
 */
package ru.jaltatec.core.networking.feedScreen.recentMarks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.globalModels.MetaData

@Serializable
@SerialName("BigMark")
data class FeedRecentMarkBig(
    override var content: FeedRecentMark?,
    override val metadata: MetaData?
) : FeedItem(), FeedRecentMarkWrapper {
    override val type: FeedRecentMarkWrapper.Type
        get() = FeedRecentMarkWrapper.Type.BigMark
    /**
     * Yields 0 when content is null.
     */
    override val itemId: Long
        get() = content?.itemId ?: 0L
    override val viewType: ViewType
        get() = ViewType.FEED_RECENT_MARK_BIG
}
