/*
 * Contact holds a chat participant's identity, display names, avatar and chat type, and can be
 * built from a Chat. It derives a class-qualified id, initials and group or personal flags from
 * the stored fields. Equality, hashing and text output are written by hand, so each covers its own
 * chosen set of fields rather than the generated ones.
 */
package ru.jaltatec.chat.db.entity

import java.util.Locale
import kotlinx.serialization.Serializable
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.data.ChatInfoItem

/**
 * Both kotlinx serialization and java.io.Serializable apply, so instances can be encoded or passed
 * as Java-serialized values.
 */
@Serializable
data class Contact(
    override val jid: String,
    override val name: String? = null,
    override val shortName: String? = null,
    override val avatar: String? = null,
    override val avatarBackground: String?,
    override val irrelevant: Boolean? = null,
    override val classTeacher: String? = null,
    override val type: String? = null,
    val sex: String? = null,
    val isCloseContact: Boolean? = false,
    override val isKicked: Boolean? = null
) : ChatInfo, ChatInfoItem, java.io.Serializable {
    /**
     * A body property rather than a constructor parameter, so equals, hashCode and toString all
     * ignore it.
     */
    override var unreadMessagesCount: Int = 0
    /**
     * The Chat constructor never sets this, so it starts false, yet equals and hashCode count it;
     * changing it changes the hash.
     */
    var isClassTeacher: Boolean = false

    /**
     * classTeacher and isKicked stay null and isCloseContact stays false, because Chat supplies no
     * value for them here.
     */
    constructor(chat: Chat) : this(
        jid = chat.jid,
        name = chat.name,
        shortName = chat.shortName,
        avatar = chat.avatar,
        avatarBackground = chat.avatarBackground,
        irrelevant = chat.irrelevant,
        type = chat.type,
        sex = chat.sex
    )

    /**
     * Класс для хранения информации о поле контакта
     */
    enum class Sex {
        Male, Female;
    }

    /**
     * The class name is prefixed to the jid, so a jid "a@b" gives
     * "ru.jaltatec.chat.db.entity.Contact" followed by "a@b".
     */
    override val id: String
        get() = this.javaClass.name + jid

    // Up to two upper-cased first letters of the words of the short name
    override val initials: String
        get() = shortName?.split(" ")
            ?.filter { !it.isBlank() }
            ?.mapNotNull { it.firstOrNull() }
            ?.take(2)
            ?.joinToString("")
            ?.uppercase(Locale.getDefault())
            ?: ""

    /**
     * Both flags use exact, case-sensitive matches, so a null or any other type makes both false.
     */
    override val isGroupChat: Boolean
        get() = type == "Group"
    override val isPersonalChat: Boolean
        get() = type == "Personal"

    /**
     * Ten fields are compared; classTeacher, isKicked and unreadMessagesCount are not, so contacts
     * differing only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Contact) {
            if (other.jid == this.jid &&
                other.name == this.name &&
                other.shortName == this.shortName &&
                other.avatar == this.avatar &&
                other.isClassTeacher == this.isClassTeacher &&
                other.sex == this.sex &&
                other.irrelevant == this.irrelevant &&
                other.type == this.type &&
                other.isCloseContact == this.isCloseContact &&
                other.avatarBackground == this.avatarBackground
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = jid.hashCode()
        // Nullable hashCode calls yield 0 for null, so absent fields still combine.
        result = 31 * result + name.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + avatarBackground.hashCode()
        result = 31 * result + isClassTeacher.hashCode()
        result = 31 * result + sex.hashCode()
        result = 31 * result + irrelevant.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isCloseContact.hashCode()
        return result
    }

    /**
     * isClassTeacher and unreadMessagesCount do not appear in the text.
     */
    override fun toString(): String =
        "Contact(jid=$jid, name=$name, shortName=$shortName, avatar=$avatar, avatarBackground=$avatarBackground, irrelevant=$irrelevant, classTeacher=$classTeacher, type=$type, sex=$sex, isCloseContact=$isCloseContact, isKicked=$isKicked)"

    companion object {
        const val SERIALIZABLE_NAME = "Contact"
    }
}
