package ru.jaltatec.chat.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Locale
import kotlinx.serialization.Serializable
import ru.jaltatec.chat.data.ChatInfo

/**
 * A conversation of the user's roster (personal or group) as the server enriched it.
 */
@Serializable
@Entity(tableName = "chats")
data class Chat(
    @PrimaryKey
    override val jid: String,
    override val name: String? = null,
    override val shortName: String? = null,
    override val avatar: String? = null,
    override val avatarBackground: String? = null,
    override val irrelevant: Boolean? = null,
    override val classTeacher: String? = null,
    override val type: String? = null,
    val sex: String? = null,
    val members: List<String>? = null,
    override val isKicked: Boolean? = null
) : ChatInfo {
    @Ignore
    override var unreadMessagesCount: Int = 0

    // Up to two upper-cased first letters of the words of the short name
    override val initials: String
        get() = shortName?.split(" ")
            ?.filter { !it.isBlank() }
            ?.mapNotNull { it.firstOrNull() }
            ?.take(2)
            ?.joinToString("")
            ?.uppercase(Locale.getDefault())
            ?: ""

    override val isGroupChat: Boolean
        get() = type == ChatInfo.Type.Group.name
    override val isPersonalChat: Boolean
        get() = type == ChatInfo.Type.Personal.name
}
