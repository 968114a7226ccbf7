package ru.jaltatec.chat.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * A stored chat message. Personal messages have an empty [group]; group messages carry the room
 * jid there and the author in [from]. A correction points at the message it replaces through
 * [destinationMessageId].
 */
@Serializable
@Entity(tableName = "messages")
data class ChatMessage(
    @PrimaryKey
    var id: String,
    var extId: String? = null,
    var group: String? = null,
    var from: String? = null,
    var to: String? = null,
    var createdDateTime: Long? = null,
    var isViewed: Boolean? = null,
    var text: String? = null,
    var isSystem: Boolean? = null,
    var updatedDateTime: Long? = null,
    var destinationMessageId: String? = null,
    var isOutgoing: Boolean? = null,
    var sentState: String? = null
) : java.io.Serializable {

    /**
     * Delivery state of an outgoing personal message, stored by name in [sentState].
     */
    enum class SentState {
        Sent,
        Displayed
    }

    val isIncoming: Boolean
        get() = isOutgoing != true

    /**
     * A correction (edit or delete) of another message rather than a message of its own.
     */
    val isCorrectionMessage: Boolean
        get() = !destinationMessageId.isNullOrEmpty()

    val timestamp: Long?
        get() = createdDateTime

    companion object {
        /**
         * Body of the correction that deletes a message.
         */
        const val DELETED_MESSAGE_TEXT = "#message_deleted#"
    }
}
