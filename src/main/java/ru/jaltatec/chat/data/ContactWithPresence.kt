/*
 * Wraps a stored contact with the presence rows whose `from` equals its jid, and exposes the first
 * of them as its presence.
 */
package ru.jaltatec.chat.data

import androidx.room.Embedded
import androidx.room.Relation
import ru.jaltatec.chat.db.entity.ChatPresence
import ru.jaltatec.chat.db.entity.Contact

/**
 * A chat member with the presence last received from it.
 */
data class ContactWithPresence(
    @Embedded
    val contact: Contact,
    @Relation(parentColumn = "jid", entityColumn = "from")
    val presences: List<ChatPresence>? = null
) {
    val presence: ChatPresence?
        get() = presences?.firstOrNull()

    /**
     * False when no presence row exists, because presence is then null.
     */
    val isOnline: Boolean
        get() = presence?.isOnline == true
}
