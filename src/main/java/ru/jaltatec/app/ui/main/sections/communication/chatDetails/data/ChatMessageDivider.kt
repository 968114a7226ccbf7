/*
 * A text-labelled divider row for the chat message feed. Equality and hash depend only on the
 * text, so dividers with the same label count as one item.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.data

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class ChatMessageDivider(val text: String) : FeedItem() {
    /**
     * The id comes from the text hash, so equal labels share an id.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.CHAT_MESSAGE_DIVIDER

    override fun equals(other: Any?): Boolean {
        return if (other is ChatMessageDivider) other.text == text
        else false
    }

    override fun hashCode(): Int = text.hashCode()
}
