/*
 * Person record serializable both by kotlinx.serialization and by Java serialization; only id is
 * required.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable

@Serializable
data class ContextPerson(
    val id: Long,
    val firstName: String? = null,
    val lastName: String? = null,
    val avatarUrl: String? = null,
    val backgroundColor: String? = null
): java.io.Serializable {
    /**
     * For example, Anna Lee gives AL; a null or empty name adds nothing, so both missing give an
     * empty string.
     */
    fun getInitials() = buildString {
        append(firstName?.firstOrNull() ?: "")
        append(lastName?.firstOrNull() ?: "")
    }
}
