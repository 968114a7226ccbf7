/*
 * Serializable user profile whose computed properties join its non-null name parts into display
 * strings and initials.
 */
package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable

@Serializable
data class Info(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val userId: Long? = null,
    val personId: Long? = null,
    var avatarUrl: String? = null,
    val currentCultureCode: String? = null
) {
    /**
     * Only a first name ending in a space, so first "Ann" with last null gives "Ann " with a
     * trailing space.
     */
    val firstLastName: String
        get() = buildString {
            if (firstName != null)
                append("$firstName ")

            if (lastName != null)
                append(lastName)
        }

    val fullName: String
        get() = buildString {
            if (firstName != null)
                append("$firstName ")

            // A null part is skipped along with its space, so a missing middle name never leaves a
            // double space.
            if (middleName != null)
                append("$middleName ")

            if (lastName != null)
                append(lastName)
        }

    val initials: String
        get() = buildString {
            // getOrNull(0) skips an empty name, so first "" with last "Lee" gives "L".
            firstName?.getOrNull(0)?.let { append(it) }
            lastName?.getOrNull(0)?.let { append(it) }
        }
}
