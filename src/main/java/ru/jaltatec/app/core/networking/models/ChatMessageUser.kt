/*
 * Models a chat participant as a feed item and builds display strings from the name parts. The
 * initials helpers take a part's first character only when that part is present. The
 * template-based helpers strip the text "null" that Kotlin writes for null parts. equals, hashCode
 * and itemId all use the seven constructor fields.
 */
package ru.jaltatec.app.core.networking.models

import java.io.Serializable

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class ChatMessageUser(
    var id: Long? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var middleName: String? = null,
    var description: String? = null,
    var userRole: String? = null,
    var avatarUrl: String? = null
) : FeedItem(), Serializable {

    /**
     * Adds the middle initial only when firstName is present; for example, firstName "Oleg",
     * middleName "Ilich" and divider "." give "O.I.".
     */
    fun getInitials(initialsDivider: String = ""): String {
        return run {
            var initials = ""
            if (!firstName.isNullOrEmpty()) {
                initials = "${firstName!!.first()}$initialsDivider"

                if (!middleName.isNullOrEmpty())
                    initials += "${middleName!!.first()}$initialsDivider"
            }
            initials
        }.trim()
    }

    /**
     * Puts the lastName initial first, then firstName's, each followed by a space and the divider.
     * For example, "Smirnov" and "Oleg" with "." give "S .O ." after trim, and the result is empty
     * when lastName is empty.
     */
    fun getFirstnameLastnameInitials(initialsDivider: String = ""): String {
        return run {
            var initials = ""
            if (!lastName.isNullOrEmpty()) {
                initials = "${lastName!!.first()} $initialsDivider"
                if (!firstName.isNullOrEmpty())
                    initials += "${firstName!!.first()} $initialsDivider "
            }

            initials
        }.trim()
    }

    /**
     * Starts from the firstName initial and adds lastName's only when firstName is present, with
     * the same spacing as the method above.
     */
    fun getLastnameFirstnameInitials(initialsDivider: String = ""): String {
        return run {
            var initials = ""
            if (!firstName.isNullOrEmpty()) {
                initials = "${firstName!!.first()} $initialsDivider"
                if (!lastName.isNullOrEmpty())
                    initials += "${lastName!!.first()} $initialsDivider "
            }

            initials
        }.trim()
    }

    /**
     * replace removes every "null" substring, not only those from null parts; a null lastName
     * leaves a leading space, for example " O".
     */
    fun getShortUserName(initialsDivider: String = ""): String =
        "$lastName ${getInitials(initialsDivider = initialsDivider)}".replace("null", "")

    /**
     * Spaces stay where a part was null; for example, a null middleName gives "Smirnov Oleg " with
     * a trailing space.
     */
    fun getFullUserName(): String =
        "$lastName $firstName $middleName".replace("null", "")

    /**
     * Empty when lastName is missing, even if firstName is set.
     */
    fun getLastFirstName(): String {
        return run {
            var result = ""
            if (!lastName.isNullOrEmpty()) {
                result = "$lastName "
                if (!firstName.isNullOrEmpty())
                    result += firstName
            }
            result
        }.trim()
    }

    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.CHAT_MESSAGE_USER

    /**
     * Equal when all seven fields match.
     */
    override fun equals(other: Any?): Boolean {
        return other is ChatMessageUser && other.id == id && other.firstName == firstName &&
            other.lastName == lastName && other.middleName == middleName &&
            other.description == description && other.userRole == userRole && other.avatarUrl == avatarUrl
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + middleName.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + userRole.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        return result
    }
}
