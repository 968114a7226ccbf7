/*
 * Declares blocking access to per-conversation unread counts: store writes a list, replacing rows
 * with the same jid, and getByJid returns one row or null.
 */
package ru.jaltatec.chat.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.jaltatec.chat.db.entity.ChatUnreadMessagesCount

/**
 * Access to the `unread_messages_count` table.
 */
@Dao
interface UnreadMessagesCountDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun store(counts: List<ChatUnreadMessagesCount>): List<Long>

    @Query("SELECT * FROM unread_messages_count WHERE jid = :jid")
    fun getByJid(jid: String): ChatUnreadMessagesCount?
}
