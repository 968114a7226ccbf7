/*
 * Declares how stashed messages are saved and removed: store replaces a row with the same id, and
 * delete removes it by id; both are deferred as Singles.
 */
package ru.jaltatec.chat.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import io.reactivex.Single
import ru.jaltatec.chat.db.entity.StashedMessage

/**
 * Access to the `stashed_messages` table.
 */
@Dao
interface StashedMessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun store(stashedMessage: StashedMessage): Single<Long>

    @Delete
    fun delete(stashedMessage: StashedMessage): Single<Int>
}
