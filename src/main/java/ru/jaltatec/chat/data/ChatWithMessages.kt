package ru.jaltatec.chat.data

import androidx.room.Embedded
import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.db.entity.ChatPresence

/**
 * A chat of the list with its newest top-level message and its partner's presence.
 */
data class ChatWithMessages(
    @Embedded
    val chat: Chat,
    val lastMessage: ChatMessageWithAuthor? = null,
    val presence: ChatPresence? = null
) : ChatInfoItem {
    override val id: String
        get() = this.javaClass.name + chat.jid
}
