package ru.jaltatec.chat.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A message the user put aside (stashed); only its id and time are kept.
 */
@Entity(tableName = "stashed_messages")
data class StashedMessage(
    @PrimaryKey
    val id: String,
    val createdDateTime: Long? = null
) : java.io.Serializable {
    constructor(message: ChatMessage) : this(message.id, message.createdDateTime)
}
