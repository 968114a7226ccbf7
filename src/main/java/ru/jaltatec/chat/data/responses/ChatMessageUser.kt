/*
 * Holds a chat user's profile as a serializable record and builds display strings from its
 * nullable name parts: a full name, a short name, and initials in three orders. The builders
 * either interpolate the fields and strip the text "null", or check isNullOrEmpty before taking a
 * first character.
 */
package ru.jaltatec.chat.data.responses

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageUser(
    var id: Long? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var middleName: String? = null,
    var description: String? = null,
    var userRole: String? = null,
    var avatarUrl: String? = null
) : java.io.Serializable {
    /**
     * A null part drops out but its spaces stay, so "Ivanov", "Petr" and null give "Ivanov Petr ".
     */
    val fullUserName: String get() = "$lastName $firstName $middleName".replace("null", "")

    fun getInitials(initialsDivider: String = ""): String {
        var initials = ""
        // The middle initial is added only after a first initial, and trim removes only
        // whitespace, so a divider "." gives "P.I.".
        if (!firstName.isNullOrEmpty()) {
            initials = firstName!!.first().toString() + initialsDivider
            if (!middleName.isNullOrEmpty()) {
                initials += middleName!!.first().toString() + initialsDivider
            }
        }

        return initials.trim()
    }

    fun getFirstnameLastnameInitials(initialsDivider: String = ""): String {
        var initials = ""
        // The first-name initial is added only when a last name exists; "Ivanov", "Petr" and "."
        // give "I .P .".
        if (!lastName.isNullOrEmpty()) {
            initials = lastName!!.first().toString() + " " + initialsDivider
            if (!firstName.isNullOrEmpty()) {
                initials += firstName!!.first().toString() + " " + initialsDivider + " "
            }
        }

        return initials.trim()
    }

    fun getLastnameFirstnameInitials(initialsDivider: String = ""): String {
        var initials = ""
        // The same pattern as above with the first-name initial leading.
        if (!firstName.isNullOrEmpty()) {
            initials = firstName!!.first().toString() + " " + initialsDivider
            if (!lastName.isNullOrEmpty()) {
                initials += lastName!!.first().toString() + " " + initialsDivider + " "
            }
        }
        return initials.trim()
    }

    /**
     * A null last name leaves a leading space, as in " P".
     */
    fun getShortUserName(initialsDivider: String = ""): String = "$lastName ${getInitials(initialsDivider)}".replace("null", "")

    val lastFirstName: String
        get() {
            var name = ""
            // The result is empty whenever lastName is missing, even if firstName is set.
            if (!lastName.isNullOrEmpty()) {
                name = lastName!! + " "
                if (!firstName.isNullOrEmpty()) {
                    name += firstName!!
                }
            }

            return name.trim()
        }

    // Two users are considered equal when all their fields match
    override fun equals(other: Any?): Boolean {
        // The data class still generates hashCode from these same seven constructor properties, so
        // it agrees with this equals.
        return other is ChatMessageUser && other.id == id && other.firstName == firstName &&
            other.lastName == lastName && other.middleName == middleName &&
            other.description == description && other.userRole == userRole && other.avatarUrl == avatarUrl
    }
}
