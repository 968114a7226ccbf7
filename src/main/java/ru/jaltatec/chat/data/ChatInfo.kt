package ru.jaltatec.chat.data

/**
 * What the chat screens know about a conversation partner: a personal contact or a group chat.
 * Implemented by the stored [ru.jaltatec.chat.db.entity.Contact] and [ru.jaltatec.chat.db.entity.Chat].
 */
interface ChatInfo : java.io.Serializable {
    val jid: String
    val name: String?
    val shortName: String?
    val avatar: String?
    val avatarBackground: String?
    val irrelevant: Boolean?
    val classTeacher: String?
    val type: String?
    val isKicked: Boolean?
    var unreadMessagesCount: Int
    val initials: String
    val isGroupChat: Boolean
    val isPersonalChat: Boolean

    /**
     * The values of [type] as the server sends them.
     */
    enum class Type {
        Group, Personal
    }
}
