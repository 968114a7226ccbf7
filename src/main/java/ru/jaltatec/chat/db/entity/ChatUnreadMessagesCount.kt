package ru.jaltatec.chat.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Unread messages of a conversation as the server's inbox reported them.
 */
@Entity(tableName = "unread_messages_count")
data class ChatUnreadMessagesCount(
    @PrimaryKey
    val jid: String,
    val count: Int
)
