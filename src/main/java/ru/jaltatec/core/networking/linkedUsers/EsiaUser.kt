/*
 * Holds optional name parts, avatar, id, school and link flag for a user, both serializable with
 * kotlinx and as Java Serializable, and builds a display name and initials from the name fields;
 * the nested School and each companion only carry a name constant.
 */
package ru.jaltatec.core.networking.linkedUsers

import kotlinx.serialization.Serializable

@Serializable
data class EsiaUser(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val avatarUrl: String? = null,
    val userId: Long? = null,
    val school: School? = null,
    val isLinked: Boolean? = null
): java.io.Serializable {
    // Missing name parts are rendered as "null" by the template and then stripped.
    fun getFullName(delimiter: String): CharSequence =
        "$firstName$delimiter$middleName$delimiter$lastName".replace("null", "")

    /**
     * Takes the first character of each non-empty name, so "Ivan", "Petrov" with "." gives "I.P".
     */
    fun getInitials(delimiter: String): String {
        val builder = StringBuilder()
        if (!firstName.isNullOrEmpty()) {
            builder.append(firstName[0])
        }
        // The delimiter is added only before a last initial, so a lone first name gives "I", and a
        // lone last name gives ".P".
        if (!lastName.isNullOrEmpty()) {
            builder.append(delimiter)
            builder.append(lastName[0])
        }
        return builder.toString()
    }

    @Serializable
    data class School(var name: String? = null) : java.io.Serializable {
        companion object { const val SERIALIZABLE_NAME = "school" }
    }

    companion object { const val SERIALIZABLE_NAME = "User" }
}
