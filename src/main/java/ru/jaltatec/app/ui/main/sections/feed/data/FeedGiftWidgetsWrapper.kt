package ru.jaltatec.app.ui.main.sections.feed.data

import ru.jaltatec.core.FeedItem

/**
 * One feed row holding the gift widgets, shown in a horizontal list.
 */
data class FeedGiftWidgetsWrapper(
    val gifts: List<FeedItem>
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_GIFTS_WIDGETS_WRAPPER
}
