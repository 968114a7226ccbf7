/*
 * Feed item wrapping one ChatInfo, rendered with the FEED_CHATS_WRAPPER_F_2_F view type.
 */
package ru.jaltatec.app.ui.main.sections.feed.data

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.chat.data.ChatInfo

data class FeedChatsWrapperF2fChat(
    val chatInfo: ChatInfo
) : FeedItem() {
    /**
     * Int hashCode widened to Long.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_CHATS_WRAPPER_F_2_F
}
