/*
 * Carries a nullable user id and avatar URL, usable with both kotlinx and Java serialization.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable

@Serializable
data class Avatar(
    val userId: Long?,
    val url: String?
): java.io.Serializable {
    companion object {
        const val SERIALIZABLE_NAME = "Avatar"
    }
}
