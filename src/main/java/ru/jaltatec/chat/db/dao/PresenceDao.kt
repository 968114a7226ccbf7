/*
 * Declares the presence table's queries: store replaces the row with the same jid, getByJid
 * follows one jid's row, and the two bulk calls mark every row unavailable or delete all rows.
 */
package ru.jaltatec.chat.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Single
import ru.jaltatec.chat.db.entity.ChatPresence

/**
 * Access to the `presence` table.
 */
@Dao
interface PresenceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun store(presence: ChatPresence): Long

    @Query("SELECT * FROM presence WHERE `from` = :jid")
    fun getByJid(jid: String): Flowable<ChatPresence>

    @Query("UPDATE presence SET status = 'unavailable'")
    fun setAllPresencesUnavailable(): Single<Int>

    @Query("DELETE FROM presence")
    fun clearPresence(): Single<Int>
}
