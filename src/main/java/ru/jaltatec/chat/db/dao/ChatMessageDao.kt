/*
 * Declares Room operations on the messages table. There are inserts that replace or keep existing
 * rows, and updates of view and delivery state for one personal conversation or group. There are
 * also newest-first reads, some observed as Flowables and some run synchronously.
 */
package ru.jaltatec.chat.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.db.entity.ChatMessage

/**
 * Access to the `messages` table (see ChatMessageDao_Impl).
 */
@Dao
interface ChatMessageDao {

    /**
     * On a key conflict, the stored message is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun storeForced(chatMessages: List<ChatMessage>): List<Long>

    /**
     * On a key conflict, the stored message is kept and that entry of the result is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun store(chatMessages: List<ChatMessage>): List<Long>

    /**
     * Marks the newest unreadMessagesCount personal messages with jId as unviewed; a count of 3,
     * for example, marks the three latest by createdDateTime.
     */
    @Query("UPDATE messages SET isViewed = 0 WHERE id in( SELECT id FROM messages WHERE  (`from` = :jId OR `to` = :jId)  AND `group` = \"\" ORDER BY createdDateTime DESC LIMIT :unreadMessagesCount )")
    fun markChatMessagesAsUnViewed(unreadMessagesCount: Int, jId: String): Int

    /**
     * Only incoming messages change; returns how many rows were set to viewed.
     */
    @Query("UPDATE messages SET isViewed = 1 WHERE isViewed == 0 AND (`from` = :jId OR `to` = :jId) AND `group` = '' AND isOutgoing == 0")
    fun markChatMessagesAsViewed(jId: String): Int

    @Query("UPDATE messages SET isViewed = 0 WHERE id in( SELECT id FROM messages WHERE `group` = :groupJId ORDER BY createdDateTime DESC LIMIT :unreadMessagesCount )")
    fun markGroupMessagesAsUnViewed(unreadMessagesCount: Int, groupJId: String): Int

    @Query("UPDATE messages SET isViewed = 1 WHERE isViewed == 0 AND `group` = :groupJId")
    fun markGroupMessageAsViewed(groupJId: String): Int

    /**
     * Sets sentState on every outgoing personal message to jId that was created no later than the
     * message messageId. If that id is not stored, the subquery yields NULL and no row changes.
     */
    @Query("UPDATE messages SET sentState = :sentState  WHERE  (`to` = :jId) AND (`group` = '' OR `group` IS NULL) AND isOutgoing = 1 AND createdDateTime <= ( SELECT createdDateTime FROM messages WHERE id = :messageId) ")
    fun setOlderChatMessagesSentState(jId: String, sentState: String, messageId: String): Int

    @Query("SELECT * FROM messages WHERE `from` = :jID OR `to` = :jID ORDER BY createdDateTime DESC ")
    fun getByJId(jID: String): Flowable<List<ChatMessage>>

    /**
     * The join plus GROUP BY m.id leaves one row per top-level message; the destinationMessageId
     * filter keeps corrections out of the list.
     */
    @Transaction
    @Query("SELECT m.* FROM messages m LEFT JOIN messages m1  ON m.id = m1.destinationMessageId WHERE (m.`group`= :groupJId ) AND (m.`destinationMessageId` = '' OR m.`destinationMessageId` IS NULL)GROUP BY m.id ORDER BY m.createdDateTime DESC")
    fun getGroupMessagesWithAuthor(groupJId: String): Flowable<List<ChatMessageWithAuthor>>

    @Transaction
    @Query("SELECT m.* FROM messages m LEFT JOIN messages m1  ON m.id = m1.destinationMessageId WHERE (m.`from` = :from OR m.`to` = :from ) AND (m.`destinationMessageId` = '' OR m.`destinationMessageId` IS NULL) AND m.`group`= '' GROUP BY m.id ORDER BY m.createdDateTime DESC")
    fun getMessagesWithAuthor(from: String): Flowable<List<ChatMessageWithAuthor>>

    @Transaction
    @Query("SELECT m.* FROM messages m LEFT JOIN contacts c ON (m.`from` LIKE c.jid)  WHERE c.jid IS NULL")
    fun getMessagesWithoutAuthor(): Flowable<List<ChatMessageWithAuthor>>

    /**
     * Synchronous; returns at most limit messages, newest first.
     */
    @Query("SELECT * FROM messages WHERE (`from` = :jID OR `to` = :jID) AND (`group` = '' OR  `group` IS NULL ) ORDER BY createdDateTime DESC LIMIT :limit")
    fun getLastPersonalMessages(jID: String, limit: Int): List<ChatMessage>

    @Query("SELECT * FROM messages WHERE `group` = :jID  ORDER BY createdDateTime DESC  LIMIT :limit")
    fun getLastGroupMessages(jID: String, limit: Int): List<ChatMessage>
}
