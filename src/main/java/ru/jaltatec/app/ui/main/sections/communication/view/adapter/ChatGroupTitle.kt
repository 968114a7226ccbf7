/*
 * A feed header holding only a title text. Equality, hash and itemId all derive from that text, so
 * two headers with equal text are the same item.
 */
package ru.jaltatec.app.ui.main.sections.communication.view.adapter

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class ChatGroupTitle(val text: String?) : FeedItem() {

    override val itemId: Long get() {
        return hashCode().toLong()
    }

    override val viewType: ViewType get() {
        return ViewType.CHAT_GROUP_TITLE
    }

    override fun equals(other: Any?): Boolean {
        return other is ChatGroupTitle
                && text == other.text
    }

    override fun hashCode(): Int {
        // A null text hashes to 0, so its itemId is 0.
        return text.hashCode()
    }
}
