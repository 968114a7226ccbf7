/*
 * Divider row marking new chat messages. Its itemId comes from the generated hashCode, which
 * depends only on text.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.data

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class ChatNewMessageDivider(val text: String) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.CHAT_NEW_MESSAGE_DIVIDER
}
