package ru.jaltatec.chat.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import ru.jaltatec.chat.data.ContactWithPresence
import ru.jaltatec.chat.db.entity.Contact

/**
 * Access to the `contacts` table.
 */
@Dao
interface ContactDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun store(contacts: List<Contact>): List<Long>

    /**
     * Adds contacts not stored yet and leaves stored ones (and their close-contact mark) as they are.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun storeMissing(contacts: List<Contact>): List<Long>

    @Query("SELECT * FROM contacts")
    fun getAll(): Flowable<List<Contact>>

    @Query("SELECT * FROM contacts WHERE isCloseContact = 1")
    fun getClose(): Flowable<List<Contact>>

    @Query("SELECT * FROM contacts WHERE jid = :jid")
    fun getByJid(jid: String): Flowable<Contact>

    @Query("SELECT * FROM contacts WHERE jid IN (:jids)")
    fun findByJids(jids: List<String>): List<Contact>

    /**
     * The stored contacts listed in the `members` of the chat [chatJid], with their presence.
     */
    @Transaction
    @Query("SELECT * FROM contacts WHERE ',' || (SELECT members FROM chats WHERE jid = :chatJid) || ',' LIKE '%,' || jid || ',%'")
    fun getChatMembersWithPresence(chatJid: String): Flowable<List<ContactWithPresence>>
}
