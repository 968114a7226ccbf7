package ru.jaltatec.chat.main.v2

/**
 * An open conversation the user can write to: a personal chat or a group (MUC Light) room.
 * The send calls report success instead of throwing.
 */
interface IConversation {
    val jid: String
    var isGroup: Boolean

    fun sendMessage(text: String): Boolean

    /**
     * Sent as a correction of [messageId] whose body is the deleted-message marker.
     */
    fun deleteMessage(messageId: String): Boolean

    fun editMessage(messageId: String, newText: String): Boolean
}
