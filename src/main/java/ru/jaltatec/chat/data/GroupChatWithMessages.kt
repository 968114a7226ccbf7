/*
 * Room query result pairing a chat with its messages: the chat's columns are embedded, and
 * messages are found by equal confId values.
 */
package ru.jaltatec.chat.data

import androidx.room.Embedded
import androidx.room.Relation
import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.db.entity.ChatMessage

class GroupChatWithMessages {

    /**
     * чат
     */
    @Embedded
    lateinit var chat: Chat

    /**
     * Сообщения
     */
    @Relation(
        entity = ChatMessage::class,
        parentColumn = "confId",
        entityColumn = "confId"
    )
    /**
     * Room fills this from ChatMessage rows mapped to ChatMessageWithAuthor; it starts as null.
     */
    var messages: List<ChatMessageWithAuthor>? = null
}
