package ru.jaltatec.chat.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import ru.jaltatec.chat.data.ChatWithMessages
import ru.jaltatec.chat.db.entity.Chat

/**
 * Access to the `chats` table: the conversations of the roster.
 */
@Dao
interface ChatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun store(chats: List<Chat>): List<Long>

    @Delete
    fun delete(chats: List<Chat>)

    @Query("DELETE FROM chats WHERE jid NOT IN (:jids)")
    fun deleteOthers(jids: List<String>)

    @Query("SELECT * FROM chats WHERE jid = :jid")
    fun getByJid(jid: String): Flowable<Chat>

    @Query("SELECT * FROM chats WHERE jid = :jid")
    fun findByJid(jid: String): Chat?

    @Query("UPDATE chats SET members = :members WHERE jid = :jid")
    fun updateMembers(jid: String, members: List<String>): Int

    /**
     * Every chat with its unread count (from `unread_messages_count`), its newest top-level
     * message (with author, stash mark and corrections) and the presence of its jid.
     */
    @Transaction
    @Query("SELECT c.*, COALESCE(u.count, 0) AS unreadMessagesCount FROM chats c LEFT JOIN unread_messages_count u ON u.jid = c.jid")
    fun getChatsWithMessages(): Flowable<List<ChatWithMessages>>
}
