/*
 * One chats row holding nested feed items; its itemId hashes the whole list and changes with any
 * item.
 */
package ru.jaltatec.app.ui.main.sections.feed.data

import ru.jaltatec.core.FeedItem

data class FeedChatsWrapper(
    val items: List<FeedItem>
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_CHATS_WRAPPER
}
