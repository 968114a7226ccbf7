package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data

import ru.jaltatec.core.FeedItem

/**
 * The "new messages" divider. It is a feed item too, so the feed's holder factory can show it.
 * Empty text means the default label.
 */
data class ChatNewMessageDivider(val text: String) : FeedItem(), ChatHistoryItem {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.CHAT_NEW_MESSAGE_DIVIDER
}
