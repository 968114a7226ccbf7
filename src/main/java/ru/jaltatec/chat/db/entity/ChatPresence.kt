package ru.jaltatec.chat.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Last presence type (available, unavailable, ...) received from a bare jid.
 */
@Entity(tableName = "presence")
data class ChatPresence(
    @PrimaryKey
    val from: String,
    val status: String
) : java.io.Serializable {
    val isOnline: Boolean
        get() = status == "available"
}
