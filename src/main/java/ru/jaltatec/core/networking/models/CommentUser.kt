/*
 * A serializable comment author with a surname-plus-initials display name, two-letter initials,
 * and equality that compares the roles array by content.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class CommentUser(
    val id: Long? = -1,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val roles: Array<String>? = arrayOf(),
    val avatarUrl: String? = null,
    val redirectUrl: String? = null
) {
    /**
     * Missing first or middle names interpolate as "null." and are removed; e.g. Ivanov, Petr and
     * no middle name give "Ivanov P. " with a trailing space.
     */
    fun getFio(): String {
        return "$lastName ${firstName?.firstOrNull()}. ${middleName?.firstOrNull()}.".replace(
            "null.",
            ""
        )
    }

    /**
     * E.g. first name Anna and no last name give "A".
     */
    fun getInitials(): String {
        return "${firstName?.firstOrNull()}${lastName?.firstOrNull()}".replace("null", "")
    }

    /**
     * Arrays compare by reference by default, so roles are matched here by content, and two null
     * roles count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommentUser

        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (middleName != other.middleName) return false
        if (lastName != other.lastName) return false
        if (roles != null) {
            if (other.roles == null) return false
            if (!roles.contentEquals(other.roles)) return false
        } else if (other.roles != null) return false
        if (avatarUrl != other.avatarUrl) return false
        if (redirectUrl != other.redirectUrl) return false

        return true
    }

    /**
     * Mirrors equals: fields are folded with multiplier 31, nulls count as 0 and roles use a
     * content hash, so equal users hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (roles?.contentHashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (redirectUrl?.hashCode() ?: 0)
        return result
    }


}
