/*
 * Declares the chat database for Room: six entity classes, one DAO getter for each area, and
 * ChatConverters for the column types the entities need. Room generates ChatDb_Impl from this
 * class, and that implementation builds the tables and the DAO instances.
 */
package ru.jaltatec.app.core.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.jaltatec.chat.db.ChatConverters
import ru.jaltatec.chat.db.dao.ChatDao
import ru.jaltatec.chat.db.dao.ChatMessageDao
import ru.jaltatec.chat.db.dao.ContactDao
import ru.jaltatec.chat.db.dao.PresenceDao
import ru.jaltatec.chat.db.dao.StashedMessageDao
import ru.jaltatec.chat.db.dao.UnreadMessagesCountDao
import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.db.entity.ChatMessage
import ru.jaltatec.chat.db.entity.ChatPresence
import ru.jaltatec.chat.db.entity.ChatUnreadMessagesCount
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.db.entity.StashedMessage

/**
 * The chat's local store: chats, contacts, messages, presence, messages waiting to be sent and
 * unread counts.
 */
@Database(
    entities = [
        Chat::class,
        Contact::class,
        ChatMessage::class,
        ChatPresence::class,
        StashedMessage::class,
        ChatUnreadMessagesCount::class,
    ],
    version = ChatDb.VERSION,
    exportSchema = false
)
/**
 * Converters registered here apply to every DAO and entity of this database.
 */
@TypeConverters(ChatConverters::class)
abstract class ChatDb : RoomDatabase() {
    abstract fun getChatDao(): ChatDao
    abstract fun getContactDao(): ContactDao
    abstract fun getMessageDao(): ChatMessageDao
    abstract fun getPresenceDao(): PresenceDao
    abstract fun getStashedMessageDao(): StashedMessageDao
    abstract fun getUnreadMessagesCountDao(): UnreadMessagesCountDao

    companion object {
        /**
         * ChatDb_Impl passes VERSION to its open helper. With exportSchema off, a schema change
         * needs a higher version plus a migration or destructive fallback.
         */
        const val VERSION = 1
        const val NAME = "chat_db"
    }
}
