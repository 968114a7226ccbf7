/*
 * Feed item pairing a ChatInfo with a user list that may be null, rendered with the
 * FEED_CHATS_WRAPPER_INVITE view type.
 */
package ru.jaltatec.app.ui.main.sections.feed.data

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.data.responses.ChatMessageUser

data class FeedChatsWrapperInvite(
    val chatInfo: ChatInfo,
    val users: List<ChatMessageUser>?
) : FeedItem() {
    /**
     * Int hashCode widened to Long, so equal hashes give equal ids.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_CHATS_WRAPPER_INVITE
}
